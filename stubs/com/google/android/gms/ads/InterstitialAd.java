// Stand-in for the ads SDK's full-screen ad (the SDK is served by no registry reachable here):
// it never loads an ad, so isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Fixed false here; the SDK's turns true once an ad loads.
		return false;
	}

	public void show() {
	}
}
