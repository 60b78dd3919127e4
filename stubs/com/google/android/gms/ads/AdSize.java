// Stand-in for the ads SDK's AdSize (the SDK is served by no registry reachable here).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
