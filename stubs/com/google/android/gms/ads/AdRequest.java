// Stand-in for the ads SDK's AdRequest (the SDK is served by no registry reachable here):
// an empty request, built through its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
