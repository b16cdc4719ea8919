/*
 * Activity-bound ad types that create no ad. The banner wrapper leaves its view null, and the
 * interstitial's show always returns false without calling the listener.
 */
package com.a.a.ads;

import android.app.Activity;
import android.view.View;

public class ActivityAds {
	
	public static class ActivityAdWrapper extends AdWrapper {
		
		public ActivityAdWrapper(Activity activity, String adUnitId) {
			super(activity);
		}
		
		@Override
		public View getAdView() {
			return adView;
		}
	}
	
	public static class ActivityInterstitialAd extends InterstitialBase {
		
		public ActivityInterstitialAd(Activity activity, String adUnitId) {
			super(activity);
		}
		
		@Override
		public boolean show(boolean checkLater, ShowListener listener) {
			return false;
		}
	}
	
}
