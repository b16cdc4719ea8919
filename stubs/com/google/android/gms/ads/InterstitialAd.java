// Stand-in for the ad SDK's full-screen ad, which is not served here: it reaches no network and
// shows nothing. A request for a unit id loads at once; showing uses the loaded ad up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// An unset id leaves it unloaded; the SDK throws IllegalStateException instead.
		loaded = adUnitId != null && adUnitId.length() > 0;
	}

	/** Whether an ad is loaded and ready to show. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void show() {
		loaded = false;
	}
}
