/*
 * Robolectric tests of MyGallary_Activity, the My Work screen. They check that pictures in the
 * save folder show as thumbnails and as a full image, that an empty folder or a missing card shows
 * the no-picture view, that share sends the picture on show, and that back and home return to
 * Start_Activity. Pictures are written through openWithPictures, which records each file in
 * written so that removeWritten deletes it after the test. Every test starts with the card
 * mounted.
 */
package garridex.famousphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorkTest {
	/**
	 * The same folder EditActivity saves into.
	 */
	private final File folder = new File("/sdcard/Famous Photo Frame");
	private final List<File> written = new ArrayList<File>();

	@Before
	public void cardMounted() {
		// The card is mounted before each test; the no-card test removes it itself part way
		// through.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void removeWritten() {
		for (File file : written) {
			file.delete();
		}
	}

	/**
	 * Writes one 400x300 PNG per colour, named by the colour in hex so each colour gets its own
	 * file. It then opens the screen and waits for the adapter, because the thumbnails are decoded
	 * off the UI thread.
	 */
	private MyGallary_Activity openWithPictures(int... colors) throws Exception {
		folder.mkdirs();
		for (int color : colors) {
			Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
			picture.eraseColor(color);
			File file = new File(folder, "test_" + Integer.toHexString(color) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			written.add(file);
		}
		MyGallary_Activity gallery = Robolectric.buildActivity(MyGallary_Activity.class).setup().get();
		// Up to 50 tries of 100 ms, about five seconds; idling the main looper runs whatever the
		// background work posted back.
		for (int i = 0; i < 50 && gallery.gallerry.getAdapter() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return gallery;
	}

	private static int shownColor(MyGallary_Activity gallery) {
		// Pictures are solid colours, so pixel (10,10) of the full image is enough to tell which
		// picture is shown.
		return ((BitmapDrawable) gallery.fullimageview.getDrawable()).getBitmap().getPixel(10, 10);
	}

	/**
	 * Reads the same pixel from the file, so checks hold whatever order the adapter lists the
	 * files in.
	 */
	private static int colorOf(Object path) {
		return BitmapFactory.decodeFile((String) path).getPixel(10, 10);
	}

	@Test
	public void savedPicturesShowAsThumbnailsAndFullImage() throws Exception {
		MyGallary_Activity gallery = openWithPictures(Color.RED, Color.GREEN);
		Gallery strip = gallery.gallerry;
		assertEquals(2, strip.getAdapter().getCount());
		assertEquals(View.VISIBLE, gallery.bottumbar.getVisibility());
		assertEquals(View.GONE, gallery.noimageavalible.getVisibility());
		// The full image starts on the first item.
		assertEquals(colorOf(strip.getAdapter().getItem(0)), shownColor(gallery));
		for (int i = 0; i < 2; i++) {
			// A null convertView makes getView build a new ImageView; a bitmap width below 400
			// shows the thumbnail was downsampled.
			ImageView thumb = (ImageView) strip.getAdapter().getView(i, null, strip);
			Bitmap bitmap = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
			assertEquals(colorOf(strip.getAdapter().getItem(i)), bitmap.getPixel(0, 0));
			assertTrue(bitmap.getWidth() < 400);
		}

		// Clicking item 1 switches the full image to that picture.
		strip.performItemClick(null, 1, 1);
		assertEquals(colorOf(strip.getAdapter().getItem(1)), shownColor(gallery));
	}

	@Test
	public void emptyFolderOrNoCardShowsNoPictures() throws Exception {
		// With no pictures written the adapter is still set, but it is empty and the no-picture
		// view shows.
		MyGallary_Activity gallery = openWithPictures();
		assertEquals(View.VISIBLE, gallery.noimageavalible.getVisibility());
		assertEquals(View.GONE, gallery.bottumbar.getVisibility());
		assertEquals(0, gallery.gallerry.getAdapter().getCount());

		// With the card removed, the screen shows its toast and the no-picture view right after
		// setup, with no waiting.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MyGallary_Activity noCard = Robolectric.buildActivity(MyGallary_Activity.class).setup().get();
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, noCard.noimageavalible.getVisibility());
		assertEquals(View.GONE, noCard.bottumbar.getVisibility());
	}

	@Test
	public void shareSendsTheShownPicture() throws Exception {
		MyGallary_Activity gallery = openWithPictures(Color.BLUE, Color.YELLOW);
		// Selects the second picture so the share cannot pass by sending the first one, which is
		// shown by default.
		gallery.gallerry.performItemClick(null, 1, 1);
		gallery.shareimage.performClick();
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent goes out wrapped in a chooser and rides in its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		// The stream must be a file URI of the selected picture's path, and the text must be the
		// app name followed by Glob.store_link.
		assertEquals(Uri.fromFile(new File((String) gallery.gallerry.getAdapter().getItem(1))),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Famous Photo Frame:" + Glob.store_link, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAndHomeReturnToStartScreen() throws Exception {
		MyGallary_Activity gallery = openWithPictures();
		// The back button, home and the system back each start Start_Activity; started takes each
		// intent off the queue, so each check sees only the start that came just before it.
		gallery.back.performClick();
		assertEquals(Start_Activity.class.getName(), StartScreensTest.started(gallery));
		gallery.home.performClick();
		assertEquals(Start_Activity.class.getName(), StartScreensTest.started(gallery));
		gallery.onBackPressed();
		assertEquals(Start_Activity.class.getName(), StartScreensTest.started(gallery));
	}
}
