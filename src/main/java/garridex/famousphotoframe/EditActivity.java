/*
 * Draws the frame picked by Glob.frame_pos over a writable copy of the shared Glob.bmp, shows the
 * result, and on each press of save writes it as a PNG into a fixed folder on the card. onCreate
 * builds the framed bitmap once and keeps it in framed, so saveImage, reached only through the
 * save button's listener, saves whatever onCreate produced.
 */
package garridex.famousphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Puts the cropped photo in the chosen frame and saves it where My Work lists it. */
public class EditActivity extends Activity {
	TextView header;
	ImageView framedphoto;
	Button save;
	/**
	 * Photo with the frame drawn on it; set in onCreate and read by saveImage on every save.
	 */
	Bitmap framed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_activity);
		header = (TextView) findViewById(R.id.tvheader_name);
		framedphoto = (ImageView) findViewById(R.id.framed_photo);
		save = (Button) findViewById(R.id.btnsave);
		Typeface type = Typeface.createFromAsset(getAssets(), "LittleLordFontleroyNF.otf");
		header.setTypeface(type);
		header.setText(Glob.appname);

		// The frame is stretched over the whole photo, its border on the photo's edges.
		framed = Glob.bmp.copy(Bitmap.Config.ARGB_8888, true);
		// Glob.bmp was copied as mutable ARGB_8888 because a Canvas can only draw into a mutable
		// bitmap, and the shared original stays unframed.
		Drawable frame = getResources().getDrawable(Glob.bigf[Glob.frame_pos]);
		// For a 300x400 photo the bounds are 0,0,300,400, so the drawable is scaled to exactly the
		// photo's size whatever its own size is.
		frame.setBounds(0, 0, framed.getWidth(), framed.getHeight());
		frame.draw(new Canvas(framed));
		framedphoto.setImageBitmap(framed);

		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveImage();
			}
		});
	}

	@SuppressLint("SdCardPath")
	private void saveImage() {
		// mkdirs returns false when the folder already exists, and that result is ignored; if the
		// folder could not be made, the open below throws instead.
		File folder = new File("/sdcard/Famous Photo Frame");
		folder.mkdirs();
		// The millisecond timestamp gives each save its own name, so earlier pictures are kept.
		File file = new File(folder, "Frame_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			framed.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Toast.makeText(this, "Saved to My Work", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			// FileNotFoundException is an IOException, so a failed open also ends here with this
			// toast.
			Toast.makeText(this, "Could not save the picture", Toast.LENGTH_LONG).show();
		}
	}
}
