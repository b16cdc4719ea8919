/*
 * Builds AdRotator through AppActions with and without ad ids and checks the order in which banner
 * and full-screen sources come. It then drives InterstitialAdWrapper directly: a ready ad shows at
 * once, while one that never loads is either polled on the looper or fails straight away.
 * Reflection reads the wrapper's private interstitial field to see that a shown ad is replaced.
 */
package com.velverex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.a.a.ads.ActivityAds.ActivityAdWrapper;
import com.a.a.ads.ActivityAds.ActivityInterstitialAd;
import com.a.a.ads.AdWrappers.BannerAdWrapper;
import com.a.a.ads.AdWrappers.InterstitialAdWrapper;
import com.a.a.ads.InterstitialBase;
import com.a.a.ads.NullAds.NullAdWrapper;
import com.a.a.ads.NullAds.NullInterstitialAd;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Ad sources rotate in turn across launches; the AdMob full-screen ad shows, waits or fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRotatorTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	/**
	 * Counts each callback so a test can check how often success and failure were reported.
	 */
	private static class Listener implements InterstitialBase.ShowListener {
		int completed, failed;

		@Override
		public void onComplete() {
			completed++;
		}

		@Override
		public void onFailure() {
			failed++;
		}
	}

	/**
	 * With ids the rotator has real sources to choose from; without them, every request falls back
	 * to the null wrappers.
	 */
	private AdRotator rotator(boolean withIds) {
		AppProperties properties = new AppProperties();
		if (withIds) {
			properties.adMobBannerId = "banner";
			properties.startAppBannerId = "start-banner";
			properties.adMobInterstitialId = "interstitial";
			properties.startAppFullScreenId = "start-full";
		}
		return new AppActions(activity, properties).getAdRotator();
	}

	@Test
	public void bannersAndFullScreenAdsRotateAcrossLaunches() {
		AdRotator launch = rotator(true);
		AdRotator next = rotator(true);
		// The first banner wraps an AdView; the second comes from the other source, and the third
		// is a banner wrapper again.
		assertTrue(launch.nextBanner().getAdView() instanceof AdView);
		assertTrue(launch.nextBanner() instanceof ActivityAdWrapper);
		assertTrue(launch.nextBanner() instanceof BannerAdWrapper);
		// next continues the same turn instead of starting over. After launch's three banners, it
		// gets the fourth, an ActivityAdWrapper.
		assertTrue(next.nextBanner() instanceof ActivityAdWrapper);

		assertTrue(launch.nextFullScreen() instanceof InterstitialAdWrapper);
		assertTrue(launch.nextFullScreen() instanceof ActivityInterstitialAd);
		// Full-screen ads share their turn the same way: after launch's two, next gets the third,
		// which is back to the interstitial wrapper.
		assertTrue(next.nextFullScreen() instanceof InterstitialAdWrapper);

		AdRotator none = rotator(false);
		assertTrue(none.nextBanner() instanceof NullAdWrapper);
		assertTrue(none.nextFullScreen() instanceof NullInterstitialAd);
	}

	@Test
	public void readyInterstitialShowsAndLoadsTheNext() throws Exception {
		InterstitialAdWrapper ad = new InterstitialAdWrapper(activity, "interstitial");
		Field interstitial = InterstitialAdWrapper.class.getDeclaredField("interstitial");
		interstitial.setAccessible(true);
		Object shown = interstitial.get(ad);
		Listener listener = new Listener();
		// The ad is ready here, so show(false) shows it at once, reports one completion and puts a
		// freshly requested ad in the field.
		assertTrue(ad.show(false, listener));
		assertEquals(1, listener.completed);
		assertNotSame(shown, interstitial.get(ad));
	}

	@Test
	public void interstitialThatNeverLoadsFailsAfterFifteenPollsOrAtOnce() {
		// Two deferred shows of one ad each poll fifteen times and each report their failure.
		Listener later = new Listener();
		// An empty id never loads. Each deferred show polls about once a second and reports
		// failure on the fifteenth poll.
		InterstitialAdWrapper unloaded = new InterstitialAdWrapper(activity, "");
		assertTrue(unloaded.show(true, later));
		assertTrue(unloaded.show(true, later));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		// After 14 seconds neither show has failed yet.
		assertEquals(0, later.failed);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The fifteenth second brings both failures, and later idling adds none.
		assertEquals(2, later.failed);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(2, later.failed);

		Listener now = new Listener();
		// With no deferring and no loaded ad, show returns false and reports failure at once, with
		// no looper time needed.
		assertFalse(new InterstitialAdWrapper(activity, null).show(false, now));
		assertEquals(1, now.failed);
		// No path in this test ever reports completion.
		assertEquals(0, now.completed + later.completed);
	}
}
