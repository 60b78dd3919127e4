/*
 * Robolectric tests of the frame chooser ViewPager_Activity and the EditActivity it opens: the
 * pager's 28 pages and their backgrounds, the flip while dragging, the help toggle, back
 * navigation, and the framed picture that gets saved. Each test builds its own chooser, but Glob's
 * static fields such as bmp, frame_pos and help_shown are shared with the app code, so a test that
 * relies on them sets them first. Native graphics mode gives bitmaps real pixels, which the save
 * test reads back from the file.
 */
package garridex.famousphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameChooserTest {

	@Test
	public void pagerHoldsEveryFrameAndApplyOpensEditScreen() {
		ViewPager_Activity chooser = Robolectric.buildActivity(ViewPager_Activity.class).setup().get();
		// 28 frames; the loop checks that each page's background was made from the Glob.bigf
		// resource at the same index.
		assertEquals(28, chooser.mJazzy.getAdapter().getCount());
		for (int i = 0; i < 28; i++) {
			// Moving to each page without animation first makes sure that page is attached as a
			// child, since findViewFromObject only searches the pager's current children.
			chooser.mJazzy.setCurrentItem(i, false);
			View page = chooser.mJazzy.findViewFromObject(i);
			assertEquals((int) Glob.bigf[i], shadowOf(page.getBackground()).getCreatedFromResId());
		}
		chooser.mJazzy.setCurrentItem(5, false);
		// Selecting a page must set Glob.frame_pos to its index, which EditActivity reads to pick
		// the frame.
		assertEquals(5, Glob.frame_pos);

		assertEquals(Animation.INFINITE, chooser.bapply.getAnimation().getRepeatCount());
		chooser.bapply.performClick();
		assertEquals(EditActivity.class.getName(), StartScreensTest.started(chooser));
	}

	@Test
	public void draggedPagesFlipAboutTheirVerticalAxis() {
		ViewPager_Activity chooser = Robolectric.buildActivity(ViewPager_Activity.class).setup().get();
		JazzyViewPager pager = chooser.mJazzy;
		View outgoing = pager.findViewFromObject(0), incoming = pager.findViewFromObject(1);
		pager.beginFakeDrag();
		// A quarter-width drag to the left gives an offset of about 0.25, so the outgoing page
		// turns to about 45 degrees and stays visible, while the incoming page is at about
		// (0.25-1)*180 = -135, past edge-on, and hidden.
		pager.fakeDragBy(-pager.getWidth() / 4f);
		assertTrue(outgoing.getRotationY() > 0 && outgoing.getRotationY() < 90);
		assertEquals(View.VISIBLE, outgoing.getVisibility());
		assertEquals(View.INVISIBLE, incoming.getVisibility());
		// The translation holds the outgoing page at the pager's scroll position so it turns in
		// place instead of sliding; the tolerance of 1 allows for float rounding.
		assertEquals(pager.getScrollX(), outgoing.getLeft() + outgoing.getTranslationX(), 1);

		// A further half-width drag brings the offset to about 0.75: the outgoing page is at about
		// 135 degrees and hidden, and the incoming page is at about -45 and shown.
		pager.fakeDragBy(-pager.getWidth() / 2f);
		assertEquals(View.INVISIBLE, outgoing.getVisibility());
		assertEquals(View.VISIBLE, incoming.getVisibility());
		assertTrue(incoming.getRotationY() < 0 && incoming.getRotationY() > -90);
		assertEquals(pager.getScrollX(), incoming.getLeft() + incoming.getTranslationX(), 1);
	}

	@Test
	public void helpShowsAndHides() {
		// help_shown is static, so it is cleared first to start from hidden help.
		Glob.help_shown = 0;
		ViewPager_Activity chooser = Robolectric.buildActivity(ViewPager_Activity.class).setup().get();
		chooser.bviewhelp.performClick();
		assertEquals(View.VISIBLE, chooser.heipimage.getVisibility());
		assertEquals(View.GONE, chooser.bviewhelp.getVisibility());
		assertEquals(1, Glob.help_shown);
		// performClick fires even while the button is GONE, so this checks that a second click
		// toggles the help back off.
		chooser.bviewhelp.performClick();
		assertEquals(View.GONE, chooser.heipimage.getVisibility());
		assertEquals(View.VISIBLE, chooser.bviewhelp.getVisibility());
		assertEquals(0, Glob.help_shown);
		chooser.bviewhelp.performClick();
		// Tapping the help image itself also hides it and clears help_shown.
		chooser.heipimage.performClick();
		assertEquals(View.GONE, chooser.heipimage.getVisibility());
		assertEquals(0, Glob.help_shown);
	}

	@Test
	public void backReturnsToPhotoScreen() {
		ViewPager_Activity chooser = Robolectric.buildActivity(ViewPager_Activity.class).setup().get();
		chooser.onBackPressed();
		assertTrue(chooser.isFinishing());
		assertEquals(MainActivity.class.getName(), StartScreensTest.started(chooser));
	}

	@Test
	public void editScreenSavesPhotoInChosenFrame() {
		// EditActivity frames Glob.bmp; a solid blue 300x400 picture means any pixel that is not
		// blue comes from the frame.
		Glob.bmp = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		Glob.bmp.eraseColor(Color.BLUE);
		ViewPager_Activity chooser = Robolectric.buildActivity(ViewPager_Activity.class).setup().get();
		chooser.mJazzy.setCurrentItem(2, false);
		chooser.bapply.performClick();
		// The intent started by apply is passed to EditActivity, as it would arrive on a device.
		Intent apply = shadowOf(chooser).getNextStartedActivity();
		EditActivity edit = Robolectric.buildActivity(EditActivity.class, apply).setup().get();

		File folder = new File("/sdcard/Famous Photo Frame");
		// Files already in the folder are remembered so that only the one this click adds is
		// checked and then deleted.
		List<File> before = folder.exists() ? Arrays.asList(folder.listFiles()) : new ArrayList<File>();
		edit.findViewById(R.id.btnsave).performClick();
		List<File> added = new ArrayList<File>(Arrays.asList(folder.listFiles()));
		added.removeAll(before);
		try {
			assertEquals(1, added.size());
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved"));
			Bitmap saved = BitmapFactory.decodeFile(added.get(0).getPath());
			// The frame resource's top-left pixel is taken as the border colour. The saved
			// picture's corners near (5,5) and (295,395) must match it, and its centre (150,200)
			// must still show the photo's blue.
			int border = BitmapFactory.decodeResource(edit.getResources(), Glob.bigf[2]).getPixel(0, 0);
			assertEquals(300, saved.getWidth());
			assertEquals(border, saved.getPixel(5, 5));
			assertEquals(border, saved.getPixel(295, 395));
			assertEquals(Color.BLUE, saved.getPixel(150, 200));
		} finally {
			// Runs in the finally block, so the new file is removed even when an assertion fails.
			for (File file : added) {
				file.delete();
			}
		}
	}
}
