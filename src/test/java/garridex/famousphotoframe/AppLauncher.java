package garridex.famousphotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher
 * activity, then each screen it hands over to, saving a PNG of each under target/. Not part of
 * the test run; README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// The manifest's launcher activity for BuildConfig's package. If there is none, the intent
		// is null and nothing runs.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
		// At most two screens: the launcher and the one it hands over to. The loop also ends once
		// no screen is started within the wait.
		for (int screen = 1; intent != null && screen <= 2; screen++) {
			// Passing the intent gives the activity its extras; setup takes it through create,
			// start and resume.
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
					intent).setup().get();
			// target/ must already exist, since FileOutputStream does not create folders.
			save(activity, new File("target", "screen" + screen + "-"
					+ activity.getClass().getSimpleName() + ".png"));
			// The splash hands over from its own thread after two seconds.
			long end = System.currentTimeMillis() + 5000;
			// Idling the main looper runs what the splash thread posts. Five seconds of real time
			// covers its two-second delay.
			while ((intent = shadowOf(activity).getNextStartedActivity()) == null
					&& System.currentTimeMillis() < end) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	private static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view's size comes from the layout pass in setup; a zero side would make
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		FileOutputStream out = new FileOutputStream(file);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen shown: " + file.getAbsolutePath());
	}
}
