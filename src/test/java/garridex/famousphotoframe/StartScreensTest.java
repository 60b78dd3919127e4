/*
 * Robolectric tests of the first screens: the splash that hands over to Start_Activity,
 * Start_Activity's banners and buttons, and ExitActivity's list of other apps and its buttons. The
 * static helpers are shared with the other test classes. setOnline switches the connectivity
 * shadow so screens take their offline or online path. nextStarted waits for a screen started from
 * another thread, and started expects one to be queued already.
 */
package garridex.famousphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	/** Robolectric's device starts with an active network. */
	static void setOnline(boolean online) {
		// Online means a connected Wi-Fi network; offline clears the active network, so
		// getActiveNetworkInfo returns null.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	/** Waits in real time for a screen that the activity starts from its own thread. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		// Up to 50 polls, 100 ms apart, about five seconds; returns null if nothing started by
		// then.
		Intent next = null;
		for (int i = 0; next == null && i < 50; i++) {
			Thread.sleep(100);
			next = shadowOf(activity).getNextStartedActivity();
		}
		return next;
	}

	static String started(Activity activity) {
		// Takes the next started intent without waiting and throws a NullPointerException when
		// none is queued, so it only suits screens started during the call itself.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashShowsNameThenOpensStartScreen() throws Exception {
		AutoSplashActivity splash = Robolectric.buildActivity(AutoSplashActivity.class).setup().get();
		assertEquals(Glob.appname, ((TextView) splash.findViewById(R.id.header_name)).getText().toString());
		// Right after setup nothing has started; the hand-over comes later, from another thread.
		assertNull(shadowOf(splash).getNextStartedActivity());

		assertEquals(Start_Activity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startScreenShowsBannersOnlineAndOpensEachScreen() {
		// Offline, both ad views are hidden; the online build below must show them.
		setOnline(false);
		Start_Activity offline = Robolectric.buildActivity(Start_Activity.class).setup().get();
		assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, offline.findViewById(R.id.adView1).getVisibility());

		setOnline(true);
		Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
		assertEquals(View.VISIBLE, start.findViewById(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, start.findViewById(R.id.adView1).getVisibility());
		assertEquals(Glob.appname, start.header.getText().toString());
		assertEquals(Glob.appname, start.logo_header.getText().toString());

		// Each started call takes its intent off the queue, so each check sees only what the
		// action just before it started.
		start.findViewById(R.id.start).performClick();
		assertEquals(MainActivity.class.getName(), started(start));
		start.findViewById(R.id.mywork).performClick();
		assertEquals(MyGallary_Activity.class.getName(), started(start));
		start.onBackPressed();
		assertEquals(ExitActivity.class.getName(), started(start));
	}

	@Test
	public void exitScreenListsOtherAppsOnlineAndOpensTheirLinks() throws Exception {
		setOnline(false);
		ExitActivity offline = Robolectric.buildActivity(ExitActivity.class).setup().get();
		assertNull(((GridView) offline.findViewById(R.id.application)).getAdapter());
		assertEquals(View.GONE, offline.findViewById(R.id.rlgrid).getVisibility());

		// Logo URIs are recorded by a downloader that runs on Picasso's own threads, so the list
		// must allow writes from other threads while the test reads it.
		final List<Uri> asked = new CopyOnWriteArrayList<Uri>();
		// Picasso accepts a singleton only once per process. This downloader records each request
		// and then fails, so no network is used and the test can still check which logos were
		// asked for.
		Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
				.downloader(new Downloader() {
					public Response load(Uri uri, int networkPolicy) throws IOException {
						asked.add(uri);
						throw new IOException("no network here");
					}

					public void shutdown() {
					}
				}).build());
		setOnline(true);
		// Offline, the grid got no adapter and its container was hidden; online there must be one
		// row per Glob.allappname1 entry.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		GridView grid = (GridView) exit.findViewById(R.id.application);
		assertEquals(View.VISIBLE, exit.findViewById(R.id.rlgrid).getVisibility());
		assertEquals(Glob.allappname1.length, grid.getAdapter().getCount());
		for (int i = 0; i < Glob.allappname1.length; i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			assertEquals(Glob.allappname1[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
		}
		// Waits up to about five seconds for Picasso to request every logo.
		for (int i = 0; i < 50 && asked.size() < Glob.app_logoonline.length; i++) {
			Thread.sleep(100);
		}
		for (String logo : Glob.app_logoonline) {
			assertTrue(logo, asked.contains(Uri.parse(logo)));
		}

		// appurl entries must be distinct and as many as the names, so item 3 leads to one link
		// only.
		assertEquals(Glob.allappname1.length, new HashSet<String>(Arrays.asList(Glob.appurl)).size());
		// Clicking item 3 must open Glob.appurl[3] with ACTION_VIEW.
		grid.performItemClick(null, 3, 3);
		Intent link = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Glob.appurl[3], link.getDataString());
		// checkActivities(true) makes starting an intent that no activity handles throw, so the
		// second click takes the not-found path and shows its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		grid.performItemClick(null, 3, 3);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitScreenButtonsCloseOrReturnToStart() throws Exception {
		setOnline(false); // Picasso's one instance is the other exit test's.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		// Cancel starts Start_Activity from another thread, so nextStarted waits; the system back
		// below starts it during the call.
		exit.findViewById(R.id.btncancel).performClick();
		assertEquals(Start_Activity.class.getName(), nextStarted(exit).getComponent().getClassName());

		exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		exit.onBackPressed();
		assertEquals(Start_Activity.class.getName(), started(exit));

		exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		// Exit finishes the screen later without starting any other, so the loop waits up to about
		// five seconds for finishing.
		exit.findViewById(R.id.btnexit).performClick();
		for (int i = 0; i < 50 && !exit.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(exit.isFinishing());
		assertNull(shadowOf(exit).getNextStartedActivity());
	}
}
