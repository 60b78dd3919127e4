/*
 * Robolectric tests of MainActivity, the photo screen. A gallery pick is copied into mFileTemp,
 * cropped on the simplecropimage CropImage screen and handed to ViewPager_Activity through
 * Glob.bmp. A camera shot is aimed at a file on the card or, when there is no card, at
 * InternalStorageContentProvider. A device without a camera closes the screen, and back returns to
 * Start_Activity. Each test starts with the camera feature turned on, and the no-camera test turns
 * it off itself.
 */
package garridex.famousphotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreenTest {

	@Before
	public void phoneWithCamera() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
	}

	/**
	 * Polls every 100 ms, up to about five seconds, and returns null if nothing came. The gallery
	 * test's assertNull right after the click shows the start does not happen during the click
	 * itself.
	 */
	private static IntentForResult nextForResult(Activity activity) throws InterruptedException {
		IntentForResult next = null;
		for (int i = 0; next == null && i < 50; i++) {
			Thread.sleep(100);
			next = shadowOf(activity).getNextStartedActivityForResult();
		}
		return next;
	}

	/**
	 * Closing the stream flushes the whole PNG, so the provider's file is complete before the test
	 * reads it.
	 */
	private static void write(Bitmap bitmap, OutputStream out) throws Exception {
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void galleryPhotoIsCroppedThenOpensFrameChooser() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnGallery).performClick();
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		IntentForResult pick = nextForResult(main);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		// A cancelled pick starts nothing.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivityForResult());

		// The 200x100 photo is red on the left half and green on the right, so a crop of the right
		// half can be told apart by colour.
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		Paint green = new Paint();
		green.setColor(Color.GREEN);
		new Canvas(photo).drawRect(100, 0, 200, 100, green);
		File picked = new File(main.getCacheDir(), "picked.png");
		write(photo, new FileOutputStream(picked));
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
		// The crop screen must get mFileTemp's path, and mFileTemp must hold the picked file byte
		// for byte.
		assertEquals(main.mFileTemp.getPath(), crop.getStringExtra(CropImage.IMAGE_PATH));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(main.mFileTemp.toPath()));

		// Drag over the right half of the photo on the crop screen, then save.
		CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop).setup().get();
		// The crop layout's first child is the image view; the second child of the next one is the
		// button clicked below, which the RESULT_OK check shows to be save.
		ViewGroup root = (ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
		View cropView = root.getChildAt(0);
		// scale maps photo pixels to view pixels when the photo fills the view's width and sits
		// centred vertically. For example, a 400-wide view gives a scale of 2, with the photo's
		// top at (height-200)/2.
		float scale = cropView.getWidth() / 200f, top = (cropView.getHeight() - 100 * scale) / 2;
		long now = SystemClock.uptimeMillis();
		// Down at photo point (100,0) and up at (200,100), each mapped through scale and top,
		// marks out the green right half.
		cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100 * scale, top, 0));
		cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200 * scale, top + 100 * scale, 0));
		((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());

		// The crop result goes back to MainActivity, which must open ViewPager_Activity with a
		// 100x100 Glob.bmp from the green half. The colour bounds leave room for scaling and
		// compression.
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
		assertEquals(ViewPager_Activity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(100, Glob.bmp.getWidth());
		assertEquals(100, Glob.bmp.getHeight());
		assertTrue(Color.red(Glob.bmp.getPixel(5, 50)) < 40 && Color.green(Glob.bmp.getPixel(5, 50)) > 215);
	}

	@Test
	public void cameraPhotoLandsInTempFileThenCropOpens() throws Exception {
		// With a card mounted, the camera is told to write temp_photo.jpg at the card's root.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity withCard = Robolectric.buildActivity(MainActivity.class).setup().get();
		withCard.findViewById(R.id.btnCamera).performClick();
		Intent capture = nextForResult(withCard).intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg")),
				capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

		// With no card, the output is the provider's URI, and what is written through it lands in
		// temp_photo.jpg in the files directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnCamera).performClick();
		capture = nextForResult(main).intent;
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(InternalStorageContentProvider.CONTENT_URI, output);
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		write(photo, main.getContentResolver().openOutputStream(output));
		File temp = new File(main.getFilesDir(), "temp_photo.jpg");
		assertEquals(40, BitmapFactory.decodeFile(temp.getPath()).getWidth());

		// A camera result with no data intent is still accepted: it shows the toast "camera" and
		// sends the temp file to CropImage.
		shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals("camera", ShadowToast.getTextOfLatestToast());
		Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
		assertEquals(temp.getPath(), crop.getStringExtra(CropImage.IMAGE_PATH));
	}

	@Test
	public void deviceWithoutCameraClosesPhotoScreen() {
		// The camera feature is off for this test only; @Before turns it back on for the others.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Sorry! Your device doesn't support camera", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backReturnsToStartScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The back button both starts Start_Activity and finishes this screen; the system back
		// below must start it too.
		main.findViewById(R.id.backmain).performClick();
		assertEquals(Start_Activity.class.getName(), StartScreensTest.started(main));
		assertTrue(main.isFinishing());
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		assertEquals(Start_Activity.class.getName(), StartScreensTest.started(main));
	}
}
