/*
 * Builds an exit screen with an Exit and a Cancel button and, only while a network is connected or
 * connecting, a grid of other apps that open their links from Glob.appurl. Exit plays a push-down
 * animation, waits one second on a separate thread, sends an "ACTION_CLOSE" broadcast and
 * finishes. Cancel and Back both return to Start_Activity with CLEAR_TOP. A grid position indexes
 * the adapter's arrays and Glob.appurl alike, so these arrays must line up.
 */
package garridex.famousphotoframe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

public class ExitActivity extends Activity {

	private GridView appgrid;
	Grid_Adapter adapter1;
	Button exit, cancel;
	Animation anim;

	ListView appgrid2;
	LinearLayout rlgrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, or Android throws when the
		// window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Only NullPointerException is caught here, but the listeners below still need exit,
		// cancel and anim to be non-null.
		try {
			setContentView(R.layout.exit_activity);

			appgrid = (GridView) findViewById(R.id.application);
			appgrid2 = (ListView) findViewById(R.id.listapp);
			rlgrid = (LinearLayout) findViewById(R.id.rlgrid);

			exit = (Button) findViewById(R.id.btnexit);
			cancel = (Button) findViewById(R.id.btncancel);

			Typeface type = Typeface.createFromAsset(getAssets(),
					"LittleLordFontleroyNF.otf");
			exit.setTypeface(type);
			cancel.setTypeface(type);

		
			anim = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.push_down_in);

		} catch (NullPointerException e) {
		}

		
		exit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Both buttons share this one Animation object, so its duration is set again on
				// each click before it is started.
				anim.setDuration(1000);
				exit.startAnimation(anim);

				final Thread background = new Thread() {
					public void run() {
						try {

							// The one-second sleep matches the 1000 ms animation, so the button
							// finishes animating before the screen closes.
							sleep(1 * 1000);

							// Sends a broadcast with the bare action string "ACTION_CLOSE"; only
							// receivers registered for that exact action react to it.
							sendBroadcast(new Intent("ACTION_CLOSE"));

							finish();
							overridePendingTransition(R.anim.push_down_in,
									R.anim.push_down_out);

						} catch (Exception e) {

						}
					}
				};
				background.start();

			}
		});

		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				anim.setDuration(1000);
				cancel.startAnimation(anim);

				final Thread background = new Thread() {
					public void run() {
						try {

							sleep(1 * 1000);

							Intent i = new Intent(getApplicationContext(),
									Start_Activity.class);
							// setFlags replaces any flags on the intent, unlike addFlags; on a
							// fresh intent the result is the same as in onBackPressed.
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
							finish();
							overridePendingTransition(R.anim.push_down_in,
									R.anim.push_down_out);

						} catch (Exception e) {

						}
					}
				};
				background.start();

			}
		});

		// When offline, no adapter is set and rlgrid keeps whatever visibility the layout gives
		// it.
		if (isOnline()) {
			rlgrid.setVisibility(View.VISIBLE);
			adapter1 = new Grid_Adapter(ExitActivity.this, Glob.allappname1,
					Glob.app_logoonline);
			appgrid.setAdapter(adapter1);

			appgrid.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The tapped position indexes Glob.appurl directly. For example, tapping the
					// third tile opens appurl[2], so appurl needs at least as many entries as the
					// adapter shows.
					Uri uri = Uri.parse(Glob.appurl[position]);
					Intent myAppLinkToMarket = new Intent(
							Intent.ACTION_VIEW, uri);
					try {
						startActivity(myAppLinkToMarket);

						ExitActivity.this.overridePendingTransition(
								R.anim.push_up_in, R.anim.push_up_out);

					} catch (ActivityNotFoundException e) {
						// Reached when no installed app can handle the view intent for that link.
						Toast.makeText(getApplicationContext(),
								" unable to find market app", Toast.LENGTH_LONG)
								.show();
					}

				}
			});

		}

	}

	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Returns true only when an active network exists and is connected or connecting; a null
		// active network, as with no connection at all, gives false.
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting()) {

			return true; 

		} else {
			return false;
		}

	}

	@Override
	public void onBackPressed() {

		// Overrides the default Back, which would just finish, so the user is sent to
		// Start_Activity with the same down transition that Cancel uses.
		Intent i = new Intent(getApplicationContext(), Start_Activity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

	}

}
