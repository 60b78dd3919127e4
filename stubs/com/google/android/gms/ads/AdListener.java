// Stand-in for the ads SDK's AdListener (the SDK is served by no registry reachable here):
// the callbacks the app overrides, never called, since the stand-in serves no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
