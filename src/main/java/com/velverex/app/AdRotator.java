/*
 * Picks which ad provider supplies the next banner or full-screen ad, alternating between AdMob
 * and StartApp when both are configured. The constructor builds a list of provider codes for each
 * ad kind from the non-null ids in AppProperties, with AdMob before StartApp. Each next call reads
 * a rotation index stored in AppPreferences, saves the following index and builds the matching
 * wrapper, so the rotation carries on across restarts. A kind with no configured provider gets a
 * null wrapper.
 */
package com.velverex.app;

import java.util.ArrayList;
import java.util.List;

import com.a.a.ads.AdWrapper;
import com.a.a.ads.InterstitialBase;
import com.a.a.ads.AdWrappers.BannerAdWrapper;
import com.a.a.ads.AdWrappers.InterstitialAdWrapper;
import com.a.a.ads.NullAds.NullAdWrapper;
import com.a.a.ads.NullAds.NullInterstitialAd;
import com.a.a.ads.ActivityAds.ActivityAdWrapper;
import com.a.a.ads.ActivityAds.ActivityInterstitialAd;

public class AdRotator {

	/**
	 * Codes are only compared within one list, so AdMob and StartApp must differ from each other
	 * but may repeat across ad kinds.
	 */
	private final static int ADMOB_BANNER = 0;
	private final static int ADMOB_INTERSTITIAL = 0;
	private final static int STARTAPP_BANNER = 1;
	private final static int STARTAPP_FULLSCREEN = 1;
	private final static int STARTAPP_VIDEO = 1;

	private AppActions helper;
	private List<Integer> bannerIds = new ArrayList<Integer>();
	private List<Integer> fullScreenIds = new ArrayList<Integer>();
	private List<Integer> interstitialIds = new ArrayList<Integer>();

	AdRotator(AppActions helper) {
		this.helper = helper;
		if (helper.getProperties().adMobBannerId != null) {
			bannerIds.add(ADMOB_BANNER);
		}

		if (helper.getProperties().adMobInterstitialId != null) {
			fullScreenIds.add(ADMOB_INTERSTITIAL);
		}

		if (helper.getProperties().startAppBannerId != null) {
			bannerIds.add(STARTAPP_BANNER);
		}

		if (helper.getProperties().startAppFullScreenId != null) {
			fullScreenIds.add(STARTAPP_FULLSCREEN);
		}

		if (helper.getProperties().startAppVideoId != null) {
			interstitialIds.add(STARTAPP_VIDEO);
		}
	}

	public BannerAdWrapper createAdMobBanner() {
		return new BannerAdWrapper(helper.getContext(),
				helper.getProperties().adMobBannerId);
	}

	public InterstitialAdWrapper createAdMobInterstitial() {
		return new InterstitialAdWrapper(helper.getContext(),
				helper.getProperties().adMobInterstitialId);
	}

	/**
	 * StartApp ads need an Activity; getActivity throws when the helper's context is not one, and
	 * AppActions only builds a rotator for Activity contexts.
	 */
	public ActivityAdWrapper createStartAppBanner() {
		return new ActivityAdWrapper(helper.getActivity(),
				helper.getProperties().startAppBannerId);
	}

	public ActivityInterstitialAd createStartAppFullScreen() {
		return new ActivityInterstitialAd(helper.getActivity(),
				helper.getProperties().startAppFullScreenId);
	}

	public AdWrapper nextBanner() {
		AppPreferences data = helper.getUpdateStore();
		if (bannerIds.size() == 0) {
			return new NullAdWrapper();
		}
		// A stored index past the end, e.g. after a provider id is removed from the properties,
		// restarts at 0. With two providers, stored 0 saves 1 and returns the AdMob banner, and
		// stored 1 saves 0 and returns StartApp; with one provider, 0 is always saved.
		int index = data.getInt("BANNER_ROTATION_IDX", 0);
		if (index >= bannerIds.size()) {
			index = 0;
		}
		index++;
		data.putInt("BANNER_ROTATION_IDX", index < bannerIds.size() ? index : 0);
		switch (bannerIds.get(--index)) {
		case ADMOB_BANNER:
			return createAdMobBanner();
		case STARTAPP_BANNER:
			return createStartAppBanner();
		default:
			return new NullAdWrapper();
		}
	}

	public InterstitialBase nextFullScreen() {
		AppPreferences data = helper.getUpdateStore();
		if (fullScreenIds.size() == 0) {
			return new NullInterstitialAd();
		}
		int index = data.getInt("FULL_SCREEN_ROTATION_IDX", 0);
		if (index >= fullScreenIds.size()) {
			index = 0;
		}
		index++;
		data.putInt("FULL_SCREEN_ROTATION_IDX",
				index < fullScreenIds.size() ? index : 0);
		switch (fullScreenIds.get(--index)) {
		case ADMOB_INTERSTITIAL:
			return createAdMobInterstitial();
		case STARTAPP_FULLSCREEN:
			return createStartAppFullScreen();
		default:
			return new NullInterstitialAd();
		}
	}
}
