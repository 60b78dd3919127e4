/*
 * Shows the images saved in the "/sdcard/Famous Photo Frame" folder. onCreate requests an
 * interstitial ad that is shown as soon as it loads and, when a network is active, adds a banner.
 * It then lists the folder and shows the first file full size. Finally it starts Mywork, which
 * builds the Gallery adapter from the parallel path and name arrays. Tapping a gallery item
 * decodes that file into the large view and stores its index in imagepostion, which the share
 * button reads to pick the file to send. The back button, home button and system back key all
 * return to Start_Activity and finish this screen.
 */
package garridex.famousphotoframe;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class MyGallary_Activity extends Activity {
	GridViewAdapter adapter;
	Gallery gallerry;
	TextView header;
	ImageView back, home, fullimageview, noimageavalible,shareimage;
	RelativeLayout layout,bottumbar;
	AdRequest adRequest,adRequest1;
	private InterstitialAd interstitial;
	ArrayList<String> imageList = new ArrayList<String>();
	/**
	 * Holds the folder only when external storage is mounted; otherwise it stays null and the
	 * listing step is skipped.
	 */
	File file;

	/**
	 * These start as empty arrays so the length checks and the adapter still work when storage is
	 * missing or listing fails. FilePathStrings and FileNameStrings share indexes with listFile.
	 */
	private String[] FilePathStrings = new String[0];
	private String[] FileNameStrings = new String[0];
	private File[] listFile = new File[0];
	/**
	 * Index into listFile and FilePathStrings of the image in the large view; it is set to 0 on
	 * load and changed by zoomImage.
	 */
	int imagepostion;
	@SuppressLint("SdCardPath")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mygallary_activity);
		
		try {

			layout = (RelativeLayout) findViewById(R.id.adView);
			adRequest = new AdRequest.Builder().build();
			adRequest1 = new AdRequest.Builder().build();
			// The listener shows the interstitial the moment it finishes loading, not on any user
			// action.
			interstitial = new InterstitialAd(MyGallary_Activity.this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {

				}
			});
		} catch (Exception e) {

		}
		

		 
		try {
			// The banner is created only when isOnline is true. Offline, the container is set to
			// GONE so it takes no space. A missing adView layout shows up as the
			// NullPointerException caught below.
			if (isOnline() == true) {
				layout.setVisibility(View.VISIBLE);
				try {

					AdView adView = new AdView(MyGallary_Activity.this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
					layout.addView(adView);
					adView.loadAd(adRequest);
					
				} catch (Exception e) {
				}
			} else {
				layout.setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}

		
		try {
			noimageavalible = (ImageView) findViewById(R.id.noimageavalible);
			bottumbar = (RelativeLayout) findViewById(R.id.bottumbar);
			back = (ImageView) findViewById(R.id.btnback);
			home = (ImageView) findViewById(R.id.btnhome);
			shareimage = (ImageView) findViewById(R.id.btnshare);
			fullimageview = (ImageView) findViewById(R.id.fullimage);
			gallerry = (Gallery) findViewById(R.id.mygallary);
			header = (TextView) findViewById(R.id.tvheader_name);
			Typeface type = Typeface.createFromAsset(getAssets(), "LittleLordFontleroyNF.otf");
			header.setTypeface(type);
			header.setText(Glob.appname);
		
			/* Checking if external storage is available(Here SD card) */
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
						.show();
			} else {
				// mkdirs creates the folder if it is absent. Its result is ignored because the
				// isDirectory check below decides whether to list.
				file = new File("/sdcard/Famous Photo Frame");
				file.mkdirs();
			}
			if (file != null && file.isDirectory()) {
				// listFiles returns null on an I/O error, so it is replaced with an empty array
				// and the length-based code below never sees null.
				listFile = file.listFiles();
				if (listFile == null) {
					listFile = new File[0];
				}
				// Example: a folder with 3 files gives arrays of length 3, and index i in all
				// three refers to the same file, in the order listFiles returned them.
				FilePathStrings = new String[listFile.length];
				FileNameStrings = new String[listFile.length];
				for (int i = 0; i < listFile.length; i++) {
					FilePathStrings[i] = listFile[i].getAbsolutePath();
					FileNameStrings[i] = listFile[i].getName();
				}
			}
			
			// With an empty folder the placeholder image is shown and the bottom bar is hidden;
			// otherwise the first file is decoded at full resolution.
			if(listFile.length == 0) {
				noimageavalible.setVisibility(View.VISIBLE);
				bottumbar.setVisibility(View.GONE);
			} else {
				imagepostion = 0;
				// decodeFile returns null for a file it cannot decode, and setting a null bitmap
				// leaves the large view empty.
				Bitmap bmp = BitmapFactory.decodeFile(FilePathStrings[imagepostion]);
				fullimageview.setScaleType(ImageView.ScaleType.FIT_XY);
				fullimageview.setImageBitmap(bmp);
				noimageavalible.setVisibility(View.GONE);
				bottumbar.setVisibility(View.VISIBLE);
			}
			// Mywork runs even with no files; the adapter then gets empty arrays.
			new Mywork().execute();
		} catch(NullPointerException e) {
			
		} catch(NoClassDefFoundError | Exception error) {
			
		}

		// A gallery position equals an array index because the adapter is built from
		// FilePathStrings and FileNameStrings.
		gallerry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				zoomImage(position);
			}
		});

		shareimage.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				Uri screenshotUri = Uri.fromFile(listFile[imagepostion]);
				shareIntent.setType("image/*");
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Famous Photo Frame:"+ Glob.store_link);
				shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				Intent chooserIntent = Intent.createChooser(shareIntent, "Share image using");
				startActivity(chooserIntent);
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mMainIntent = new Intent(getApplicationContext(), Start_Activity.class);
				// CLEAR_TOP removes activities above an existing Start_Activity in the task, and
				// finish() then closes this screen.
				mMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MyGallary_Activity.this.startActivity(mMainIntent);
				MyGallary_Activity.this.finish();
			}
		});

		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mMainIntent = new Intent(getApplicationContext(), Start_Activity.class);
				mMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MyGallary_Activity.this.startActivity(mMainIntent);
				MyGallary_Activity.this.finish();
			}
		});
	}

	/**
	 * onPreExecute shows an indeterminate progress dialog, doInBackground builds the adapter off
	 * the UI thread, and onPostExecute attaches it on the UI thread. AsyncTask makes the adapter
	 * field written in the background visible to onPostExecute.
	 */
	private class Mywork extends AsyncTask<Void, Void, Void> {

		 private ProgressDialog progressDialog;
		 protected void onPreExecute() {
			 progressDialog = ProgressDialog.show(MyGallary_Activity.this,"Loding Image", "Please wait...", true);
		        super.onPreExecute();
		    }
		@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
		@Override
		protected Void doInBackground(Void... params) {
			try {
			adapter = new GridViewAdapter(MyGallary_Activity.this, FilePathStrings,FileNameStrings);
			gallerry.setSpacing(2);
			} catch(IllegalStateException | NumberFormatException | NullPointerException e) {
				
			} catch(Exception e) {
				
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			// Dismissing first means the dialog closes even if setAdapter throws.
			progressDialog.dismiss();
			try {
				gallerry.setAdapter(adapter);
			} catch(IllegalStateException | NumberFormatException | NullPointerException e) {
				
			} catch(Exception e) {
				
			}
			super.onPostExecute(result);
		}

	}
	
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// The null check short-circuits, so with no active network this returns false instead of
		// dereferencing null.
		return cm.getActiveNetworkInfo() != null &&  cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	private void zoomImage(int position) {
		// position comes from the gallery and must be within FilePathStrings. The FIT_XY scale
		// type set on load still applies.
		imagepostion = position;
		Bitmap bmp = BitmapFactory.decodeFile(FilePathStrings[imagepostion]);
		fullimageview.setImageBitmap(bmp);
	}
	
	@Override
	public void onBackPressed() {
		// The system back key behaves the same as the back and home buttons.
		Intent mMainIntent = new Intent(getApplicationContext(), Start_Activity.class);
		mMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MyGallary_Activity.this.startActivity(mMainIntent);
		MyGallary_Activity.this.finish();
	}
}
