/*
 * Decodes a downsampled thumbnail for every path once, in the constructor, then serves each as a
 * square ImageView for a Gallery. Items are the paths themselves, and filename only becomes each
 * thumbnail's content description. The three arrays are read by the same index, so fname must line
 * up with fpath.
 */
package garridex.famousphotoframe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The My Work strip: one thumbnail of each saved picture. The thumbnails are decoded when the
 * adapter is built, which MyGallary_Activity does off the UI thread.
 */
public class GridViewAdapter extends BaseAdapter {
	private Activity activity;
	private String[] filepath;
	private String[] filename;
	private Bitmap[] thumbs;
	/**
	 * Thumbnail side in pixels, 64 dp converted by Util.dpToPx; it is both the decode target and
	 * the view's width and height.
	 */
	private int size;

	public GridViewAdapter(Activity a, String[] fpath, String[] fname) {
		activity = a;
		filepath = fpath;
		filename = fname;
		size = Util.dpToPx(a.getResources(), 64);
		thumbs = new Bitmap[fpath.length];
		for (int i = 0; i < fpath.length; i++) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass fills outWidth and outHeight without allocating any pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(fpath[i], options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			// Doubles inSampleSize while halving once more still leaves both sides at least size.
			// For a 400x300 picture with size 64 it goes 1, 2 (200x150), 4 (100x75) and stops
			// there, since 8 would give 50x37.
			while (options.outWidth / (options.inSampleSize * 2) >= size
					&& options.outHeight / (options.inSampleSize * 2) >= size) {
				options.inSampleSize *= 2;
			}
			thumbs[i] = BitmapFactory.decodeFile(fpath[i], options);
		}
	}

	public int getCount() {
		return filepath.length;
	}

	public Object getItem(int position) {
		return filepath[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; its layout params, scale type,
		// bitmap and description are all set again on every call.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView
				: new ImageView(activity);
		image.setLayoutParams(new Gallery.LayoutParams(size, size));
		// CENTER_CROP fills the square and cuts off the longer side of a picture that is not
		// square.
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageBitmap(thumbs[position]);
		image.setContentDescription(filename[position]);
		return image;
	}
}
