/*
 * Frame picker. A JazzyViewPager with a horizontal flip transition pages through the drawables in
 * Glob.bigf, one ImageView per page, and each page selection writes that index to Glob.frame_pos.
 * The blinking apply button opens EditActivity. The help button and help text swap visibility,
 * with the state kept in Glob.help_shown. As on the other screens, an interstitial is shown once
 * loaded, and a banner goes into adView1 when online. Back finishes this screen and opens
 * MainActivity.
 */
package garridex.famousphotoframe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ViewPager_Activity extends Activity {
	JazzyViewPager mJazzy;
	Button bapply, heipimage;
	TextView bviewhelp;
	Animation blink;
	ViewPager Background;
	PagerAdapter adapter;
	RelativeLayout layout, layout1;
	AdRequest adRequest,adRequest1;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_activity);

		try {
			// This assigns mJazzy, which the page-change listener at the end of onCreate needs.
			// Exceptions here are swallowed, so a failure leaves mJazzy or the buttons null.
			setupJazziness(JazzyViewPager.TransitionEffect.FlipHorizontal);
			bapply = (Button) findViewById(R.id.bapply);
			heipimage = (Button) findViewById(R.id.bhelp);
			bviewhelp = (TextView) findViewById(R.id.bviewhelp);
			blink = AnimationUtils.loadAnimation(this, R.anim.startblink);
			// The blink animation loaded from resources is attached to the apply button.
			bapply.setAnimation(blink);
		} catch (NullPointerException | ArrayIndexOutOfBoundsException
				| ClassCastException | ActivityNotFoundException e) {

		} catch (RuntimeException | OutOfMemoryError e) {

		}

		try {

			layout = (RelativeLayout) findViewById(R.id.adView1);
			adRequest = new AdRequest.Builder().build();
			adRequest1 = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(ViewPager_Activity.this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {}});
		} catch (Exception e) {}

		try {
			// The banner is added only when isOnline is true; offline, the container is set to
			// GONE.
			if (isOnline() == true) {
				layout.setVisibility(View.VISIBLE);
				try {

					AdView adView = new AdView(ViewPager_Activity.this);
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
		
		// apply button clickListener
		bapply.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					Intent i = new Intent(getApplicationContext(),
							EditActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

				} catch (NoClassDefFoundError e) {
				}
			}

		});

		// help button clickListener
		heipimage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clicking the help image always moves to state 0: image hidden, text shown.
				heipimage.setVisibility(View.GONE);
				bviewhelp.setVisibility(View.VISIBLE);
				Glob.help_shown = 0;
			}
		});

		bviewhelp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Toggle. In state 0 the image is shown, the text is hidden and the state becomes
				// 1. In state 1 the reverse happens and the state becomes 0. Any other value
				// changes nothing.
				if (Glob.help_shown == 0) {
					heipimage.setVisibility(View.VISIBLE);
					bviewhelp.setVisibility(View.GONE);
					Glob.help_shown = 1;
				} else if (Glob.help_shown == 1) {
					heipimage.setVisibility(View.GONE);
					bviewhelp.setVisibility(View.VISIBLE);
					Glob.help_shown = 0;
				}
			}
		});

	//for selected frame position
		mJazzy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			public void onPageSelected(int position) {
				// Updated only when a page is selected. If the user never swipes, Glob.frame_pos
				// keeps whatever value it already had.
				Glob.frame_pos = position;
			}
		});
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
		mJazzy = (JazzyViewPager) findViewById(R.id.jazzy_pager);
		mJazzy.setTransitionEffect(effect);
		mJazzy.setAdapter(new MainAdapter());
		// The 30-pixel margin separates neighbouring frames during a swipe.
		mJazzy.setPageMargin(30);
	}

	/**
	 * getCount returns Glob.bigf.length, so positions 0 to length-1 always index bigf within
	 * range.
	 */
	private class MainAdapter extends PagerAdapter {
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView frame = new ImageView(ViewPager_Activity.this);
			frame.setBackgroundResource(Glob.bigf[position]);
			container.addView(frame, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);

			// Registers the frame under its position so destroyItem can look up the view by
			// position through findViewFromObject.
			mJazzy.setObjectForPosition(frame, position);
			return frame;
		}

		public int getCount() {
			return Glob.bigf.length;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mJazzy.findViewFromObject(position));
		}

		/**
		 * When the page view is an OutlineContainer, its first child is compared with the frame;
		 * otherwise the view itself is compared.
		 */
		public boolean isViewFromObject(View view, Object obj) {
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; MainActivity is then started with CLEAR_TOP,
		// and a NoClassDefFoundError is ignored.
		super.onBackPressed();
		try {
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} catch (NoClassDefFoundError e) {
		}
	}
}
