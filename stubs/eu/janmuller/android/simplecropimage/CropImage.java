// Stand-in for the crop screen of the library eu.janmuller.android.simplecropimage, which no
// registry reachable here serves. It shows the image at IMAGE_PATH, the user drags out the part
// to keep (held to ASPECT_X:ASPECT_Y when both are above 0), and Save writes that part back to
// IMAGE_PATH and returns RESULT_OK with IMAGE_PATH; Cancel returns RESULT_CANCELED.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the image from the path given as IMAGE_PATH, lets a drag mark the part to keep, and on
 * save writes that part back to the same path as JPEG. Unlike the library, which reads SCALE as a
 * flag for scaling the saved image, this stub never reads SCALE.
 */
public class CropImage extends Activity {
	public static final String IMAGE_PATH = "image-path";
	public static final String SCALE = "scale";
	public static final String ASPECT_X = "aspectX";
	public static final String ASPECT_Y = "aspectY";

	private String path;
	private Bitmap bitmap;
	private int aspectX, aspectY;
	// The part to keep, in the bitmap's pixels.
	private final Rect crop = new Rect();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		path = getIntent().getStringExtra(IMAGE_PATH);
		aspectX = getIntent().getIntExtra(ASPECT_X, 0);
		aspectY = getIntent().getIntExtra(ASPECT_Y, 0);
		bitmap = path == null ? null : BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

		Button save = new Button(this);
		save.setText("Save");
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
		Button cancel = new Button(this);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(cancel,
				new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(save,
				new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(new CropView(this),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	private void save() {
		Bitmap part = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
		try {
			FileOutputStream out = new FileOutputStream(path);
			part.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	private class CropView extends View {
		private final Paint shade = new Paint();
		private final Paint outline = new Paint();
		// The whole image, fitted into the view and centred, at scale view pixels a bitmap pixel.
		private final RectF shown = new RectF();
		private float scale, startX, startY;

		CropView(Context context) {
			super(context);
			shade.setColor(0x99000000);
			outline.setColor(Color.WHITE);
			outline.setStyle(Paint.Style.STROKE);
			outline.setStrokeWidth(3);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
			float left = (w - bitmap.getWidth() * scale) / 2;
			float top = (h - bitmap.getHeight() * scale) / 2;
			shown.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(bitmap, null, shown, null);
			RectF kept = new RectF(shown.left + crop.left * scale, shown.top + crop.top * scale,
					shown.left + crop.right * scale, shown.top + crop.bottom * scale);
			canvas.drawRect(shown.left, shown.top, shown.right, kept.top, shade);
			canvas.drawRect(shown.left, kept.bottom, shown.right, shown.bottom, shade);
			canvas.drawRect(shown.left, kept.top, kept.left, kept.bottom, shade);
			canvas.drawRect(kept.right, kept.top, shown.right, kept.bottom, shade);
			canvas.drawRect(kept, outline);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = toBitmap(event.getX() - shown.left, bitmap.getWidth());
			float y = toBitmap(event.getY() - shown.top, bitmap.getHeight());
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startX = x;
				startY = y;
				return true;
			}
			float width = Math.abs(x - startX), height = Math.abs(y - startY);
			if (aspectX > 0 && aspectY > 0) {
				// Keep the ratio: take the height from the width, then shrink both to what fits.
				float roomY = y < startY ? startY : bitmap.getHeight() - startY;
				height = Math.min(width * aspectY / aspectX, roomY);
				width = height * aspectX / aspectY;
			}
			int left = Math.round(x < startX ? startX - width : startX);
			int top = Math.round(y < startY ? startY - height : startY);
			Rect marked = new Rect(left, top, left + Math.round(width), top + Math.round(height));
			if (marked.width() > 0 && marked.height() > 0
					&& crop.setIntersect(marked, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()))) {
				invalidate();
			}
			return true;
		}

		private float toBitmap(float viewOffset, int size) {
			return Math.max(0, Math.min(size, viewOffset / scale));
		}
	}
}
