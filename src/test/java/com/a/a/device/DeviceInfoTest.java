/*
 * Checks DeviceInfo's rotation code, its seven-inch tablet cut-off, and its package and live
 * wallpaper lookups under Robolectric. Before each test the static singleton is cleared, so
 * getInstance builds a fresh one on this test's application. Each test then shapes the shadow
 * display or the display metrics and reads the answer back.
 */
package com.a.a.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private DeviceInfo info;

	@Before
	public void setUp() throws Exception {
		// DeviceInfo keeps a single static instance. Unless it is cleared by reflection, the
		// instance built in an earlier test, along with its context, would carry over into this
		// one.
		java.lang.reflect.Field instance = DeviceInfo.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		info = DeviceInfo.getInstance(app);
	}

	/**
	 * Sets the default display's size and rotation on its shadow and then asks DeviceInfo. The
	 * size given is the one seen at that rotation, so the phone is 800x1280 at 0 and 180 but
	 * 1280x800 at 90 and 270.
	 */
	private int rotationCode(int width, int height, int rotation) {
		Display display = ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		ShadowDisplay shadow = shadowOf(display);
		shadow.setWidth(width);
		shadow.setHeight(height);
		shadow.setRotation(rotation);
		return info.getRotationCode();
	}

	@Test
	public void rotationCodeFollowsTheNaturalOrientation() {
		// portrait-natural phone
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, rotationCode(800, 1280, Surface.ROTATION_0));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, rotationCode(1280, 800, Surface.ROTATION_90));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, rotationCode(800, 1280, Surface.ROTATION_180));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, rotationCode(1280, 800, Surface.ROTATION_270));
		// landscape-natural tablet
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, rotationCode(1280, 800, Surface.ROTATION_0));
		// On a landscape-natural device, 800x1280 at ROTATION_90 reads as portrait, where the
		// phone at the same rotation reads as landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, rotationCode(800, 1280, Surface.ROTATION_90));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, rotationCode(1280, 800, Surface.ROTATION_180));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, rotationCode(800, 1280, Surface.ROTATION_270));
	}

	@Test
	public void aTabletIsSevenInchesOrMore() {
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		metrics.xdpi = metrics.ydpi = 160;
		// exactly 7.0 inches (no two non-zero sides of binary fractions make 7.0 exactly)
		metrics.widthPixels = 0;
		// At 160 dpi on both axes, 1120 px is 1120 / 160 = 7.0 inches with a zero width, so a
		// device at exactly seven inches counts as a tablet. 1119 px gives 6.99 inches and does
		// not.
		metrics.heightPixels = 1120;
		assertTrue(info.isTablet());
		metrics.heightPixels = 1119;
		assertFalse(info.isTablet());
	}

	@Test
	public void packageAndLiveWallpaperLookups() {
		assertTrue(info.isPackageInstalled(app.getPackageName()));
		assertFalse(info.isPackageInstalled("com.example.absent"));
		// A null argument is answered with false rather than an exception.
		assertFalse(info.isLiveWallpaperSet(null));
	}
}
