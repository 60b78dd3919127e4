/*
 * Home screen. It sets the title font on two text views, requests an interstitial shown as soon as
 * it loads, and, if online, fills two banner containers, each with its own AdRequest. The start
 * button opens MainActivity and the mywork button opens MyGallary_Activity. Each button finishes
 * this activity and then starts its target with CLEAR_TOP. The back key leads to ExitActivity the
 * same way.
 */
package garridex.famousphotoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Start_Activity extends Activity {
	ImageView btnstart, btnmywork;
	TextView header,logo_header;
	RelativeLayout layout, layout1;
	AdRequest adRequest,adRequest1;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		btnstart = (ImageView) findViewById(R.id.start);
		btnmywork = (ImageView) findViewById(R.id.mywork);
		header = (TextView) findViewById(R.id.tvheader_name);
		logo_header = (TextView) findViewById(R.id.logo_header);
		// One typeface is loaded from assets and reused for both headers. This runs outside any
		// try block, so a missing font file throws and stops onCreate.
		Typeface type = Typeface.createFromAsset(getAssets(), "LittleLordFontleroyNF.otf");
		header.setTypeface(type);
		header.setText(Glob.appname);
		logo_header.setTypeface(type);
		logo_header.setText(Glob.appname);
		
		// admob in full view
		try {

			layout = (RelativeLayout) findViewById(R.id.adView);
			layout1 = (RelativeLayout) findViewById(R.id.adView1);
			adRequest = new AdRequest.Builder().build();
			// The first request serves the interstitial and the first banner; the second request
			// serves the second banner.
			adRequest1 = new AdRequest.Builder().build();

			interstitial = new InterstitialAd(Start_Activity.this);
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
		
		 
		///// FIRST ADMOB //////////////////////////////////////////////////////////////////////
		try {
			if (isOnline() == true) {
				layout.setVisibility(View.VISIBLE);
				try {

					AdView adView = new AdView(Start_Activity.this);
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
		///////// SECOND ADMOB /////////////////////////////////////////////////////////////////////////////////
		try {
			// Connectivity is checked again for the second banner; when offline, its container is
			// set to GONE.
			if (isOnline() == true) {
				layout1.setVisibility(View.VISIBLE);
				try {

					AdView adView = new AdView(Start_Activity.this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
					layout1.addView(adView);
					adView.loadAd(adRequest1);
					
				} catch (Exception e) {
					
				}
			} else {
				layout1.setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}
		
		btnstart.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Finishing before starting the target removes this screen, so back from the
				// target does not return here.
				Start_Activity.this.finish();
				startActivity(intent);
			}

		});
		
		btnmywork.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),
						MyGallary_Activity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Start_Activity.this.finish();
				startActivity(intent);
			}

		});
	}
	
	// checking for internet
	public boolean isOnline() {
		// Returns true only for an active network that is connected or connecting.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

    @Override
    public void onBackPressed() {
    	// Back opens ExitActivity instead of simply closing the app, and finishes this screen
    	// first.
    	Intent exit = new Intent(getApplicationContext(),
				ExitActivity.class);
		exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Start_Activity.this.finish();
		startActivity(exit);
    }
}
