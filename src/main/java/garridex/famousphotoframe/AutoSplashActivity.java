/*
 * Shows a splash screen with the app name in a custom asset font, then after two seconds opens
 * Start_Activity and finishes itself. The delay and the navigation run on a separate thread, so
 * onCreate returns right away and the splash layout can draw.
 */
package garridex.famousphotoframe;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class AutoSplashActivity extends Activity {

	public static final String QUESTIONANSWER = "QuestionAnswer";
	private PackageManager pm;
	private int enabledState;
	private static final int REQUEST_CODE_ENABLE_ADMIN = 1;

	final static ComponentName deviceAdminReceiverCName = new ComponentName(
			"com.websol.webvideolocker",
			"com.websol.webvideolocker.BindDeviceAdmin");

	final static ComponentName broadcastReceiverCName = new ComponentName(
			"org.isbliss.coding.callguard",
			"org.isbliss.coding.callguard.CallStateChanged");

	TextView header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Only a NullPointerException is caught, for example from a missing header view, and it is
		// ignored, so the timer below still starts and the screen still advances.
		try {
			setContentView(R.layout.autosplash);

			header = (TextView) findViewById(R.id.header_name);
			Typeface type = Typeface.createFromAsset(getAssets(),
					"LittleLordFontleroyNF.otf");
			header.setTypeface(type);
			header.setText(Glob.appname);

		} catch (NullPointerException e) {
		}

		// The thread sleeps instead of the UI thread. The isFinishing check after the sleep is
		// what lets a Back press during those two seconds cancel the move to the start screen.
		final Thread background = new Thread() {
			public void run() {
				try {

					sleep(2 * 1000);
					// Back during the splash has finished it, so the start screen is not opened.
					if (isFinishing()) {
						return;
					}

					Intent i = new Intent(getApplicationContext(),
							Start_Activity.class);
					// With CLEAR_TOP, if Start_Activity is already in the task, the activities
					// above it are removed instead of a second copy being stacked.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(i);

				} catch (Exception e) {

				}
			}
		};
		background.start();
	}

}
