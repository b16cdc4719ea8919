/*
 * Mobile Ads implementations of the banner and interstitial bases. The banner builds and loads its
 * AdView once, in the constructor. The interstitial loads one ad up front, shows it when it is
 * ready, then loads a replacement so the next show has one waiting. When no ad is ready, show
 * either fails at once or polls through DelayedAction.
 */
package com.a.a.ads;

import android.content.Context;

import com.a.a.util.DelayedAction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdWrappers {
	
	public static class BannerAdWrapper extends AdWrapper {
		
		public BannerAdWrapper(Context context, String adUnitId) {
			super(context);
			// A null or empty unit id leaves adView null, so getAdView returns null.
			if (adUnitId != null && adUnitId.length() > 0) {
				// Create an ad request.
				AdRequest adRequest = new AdRequest.Builder()
				.build();

				// Create the adView.
				adView = new AdView(context);
				((AdView) adView).setAdSize(AdSize.BANNER);
				((AdView) adView).setAdUnitId(adUnitId);
					
				// Initiate a generic request to load it with an ad.
				((AdView) adView).loadAd(adRequest);
					
			}
		}
		
	}
	
	public static class InterstitialAdWrapper extends InterstitialBase {
		
		private String adUnitId;
		private InterstitialAd interstitial;
		
		public InterstitialAdWrapper(Context context, String adUnitId) {
			super(context);
			this.adUnitId = adUnitId;
			if (adUnitId != null && adUnitId.length() > 0) {
				loadAd();
			}
		}
		
		/**
		 * Builds a fresh InterstitialAd on each call, replacing the one just shown; isLoaded stays
		 * false until the new request completes.
		 */
		private void loadAd() {
			interstitial = new InterstitialAd(context);
			interstitial.setAdUnitId(adUnitId);
			AdRequest adRequest = new AdRequest.Builder()
				.build();
			interstitial.loadAd(adRequest);
		}
		
		@Override
		public boolean show(final boolean checkLater, final ShowListener listener) {
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
				if (listener != null) listener.onComplete();
				loadAd();
				return true;
			} else {
				// Returning true here means only that polling began. The outcome reaches the
				// listener later, and onFailure arrives after 15 misses, about 15 seconds.
				if (checkLater) {
					// poll once a second, up to 15 times, until the ad is ready; each poller counts
					// its own tries
					new DelayedAction(1000) {
						private int retries = 15;

						@Override
						public void onFire() {
							if (interstitial != null && interstitial.isLoaded()) {
								interstitial.show();
								if (listener != null) listener.onComplete();
								loadAd();
								stop();
							} else {
								retries--;
								if (retries == 0) {
									if (listener != null) listener.onFailure();
									stop();
								}
							}
						}
					}.start();
					return true;
				} else {
					if (listener != null) listener.onFailure();
					return false;
				}
			}
		}
	}
	
}
