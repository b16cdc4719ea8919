/*
 * No-op ad types with a null context. The banner has no view, and the interstitial reports success
 * without calling the listener.
 */
package com.a.a.ads;

public class NullAds {
	
	public static class NullAdWrapper extends AdWrapper {
		
		public NullAdWrapper() {
			super(null);
		}
	}
	
	public static class NullInterstitialAd extends InterstitialBase {
		
		public NullInterstitialAd() {
			super(null);
		}
		
		@Override
		public boolean show(boolean checkLater, ShowListener listener) {
			return true;
		}
	}
	
}
