/*
 * Drives LongImageWallpaperService under Robolectric the way a wallpaper host would. Each test
 * creates the service, takes its engine, reports a surface size and then steps frames with update
 * and draw on one shared canvas. The private wallpaper is read by reflection to check the scaled
 * size, position, speed and direction.
 */
package com.velverex.ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.velverex.ui.BaseWallpaperService;
import com.velverex.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The manifest's wallpaper service, driven as the host drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class LongImageWallpaperServiceTest {

	private LongImageWallpaperService service;
	private BaseWallpaperService.ScalingEngine engine;
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));

	@Before
	public void setUp() {
		service = Robolectric.buildService(LongImageWallpaperService.class).create().get();
		engine = (BaseWallpaperService.ScalingEngine) service.onCreateEngine();
	}

	private ScrollingWallpaper wallpaper() throws Exception {
		// Takes the first nested class declared in BaseWallpaperService as the one holding the
		// private wallpaper field, and reads that field from the engine.
		Field field = BaseWallpaperService.class.getDeclaredClasses()[0].getDeclaredField("wallpaper");
		field.setAccessible(true);
		return (ScrollingWallpaper) field.get(engine);
	}

	/**
	 * One frame as the host runs it: advance the scroll, then draw.
	 */
	private void frame() {
		engine.update();
		engine.draw(canvas);
	}

	private void swipe(float fromX, float toX) {
		// The up's x minus the down's x gives the swipe's length and direction, as the test below
		// checks with 100 to 150.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void scalesCentresAndScrollsBetweenBothEdges() throws Exception {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 470);
		ScrollingWallpaper wallpaper = wallpaper();
		// 1620x960 scaled to a height of 470 keeps its ratio: 793 wide, centred at (320 - 793) / 2.
		assertEquals(470, wallpaper.imageDrawer.getHeight());
		assertEquals(793, wallpaper.imageDrawer.getWidth());
		assertEquals(-236f, wallpaper.imageDrawer.getX(), 0f);

		float last = wallpaper.imageDrawer.getX();
		boolean reachedLeft = false, reachedRight = false;
		// At about 0.49 per frame, reaching -473 from -236 takes about 484 frames and going back
		// to 0 takes about 966. Each frame must stay within the edges and move, and each edge must
		// be hit exactly. The right edge counts only after the left one.
		for (int i = 0; i < 3000 && !(reachedLeft && reachedRight); i++) {
			frame();
			float x = wallpaper.imageDrawer.getX();
			assertTrue(x >= 320 - 793 && x <= 0);
			assertTrue(x != last);
			reachedLeft |= x == 320 - 793;
			reachedRight |= reachedLeft && x == 0;
			last = x;
		}
		assertTrue(reachedLeft && reachedRight);
		frame();
		assertTrue(wallpaper.imageDrawer.getX() < 0);
	}

	@Test
	public void frameSwapsASizeThatDoesNotFitTheRotation() throws Exception {
		// The default display is a portrait phone: a landscape surface size is swapped at the next frame.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 470, 320);
		engine.onVisibilityChanged(true);
		// The landscape size has been swapped by the time visibility returns: the width reads 320
		// and the image is scaled to the 470 height.
		assertEquals(320, engine.getWidth());
		assertEquals(470, wallpaper().imageDrawer.getHeight());
		engine.onVisibilityChanged(false);
	}

	@Test
	public void swipeSetsDirectionAndSpeedThatFallBackToTheMovingSpeed() throws Exception {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 470);
		ScrollingWallpaper wallpaper = wallpaper();
		float minSpeed = wallpaper.speed;
		float start = wallpaper.imageDrawer.getX();

		swipe(100, 150);
		// speed = sqrt(2 * 50 * 0.04) = 2, to the right
		assertEquals(2f, wallpaper.speed, 1e-5f);
		frame();
		assertEquals(start + 2f, wallpaper.imageDrawer.getX(), 1e-4f);
		// The speed drops by 0.04 each frame, the constant of the swipe formula: 2 - 0.04 = 1.96.
		assertEquals(1.96f, wallpaper.speed, 1e-5f);
		for (int i = 0; i < 100; i++) {
			frame();
		}
		// Decaying by 0.04 a frame from 1.96 reaches the 0.49 moving speed within about 37 frames,
		// and the speed is then held there.
		assertEquals(minSpeed, wallpaper.speed, 0f);

		float before = wallpaper.imageDrawer.getX();
		swipe(150, 100);
		frame();
		assertEquals(before - 2f, wallpaper.imageDrawer.getX(), 1e-4f);

		PreferenceManager.getDefaultSharedPreferences(service).edit()
				.putBoolean(service.getString(R.string.key_response_to_touch), false).commit();
		// This frame applies the switched-off touch preference before the swipe that must be
		// ignored.
		frame();
		float speed = wallpaper.speed;
		swipe(100, 300);
		assertEquals(speed, wallpaper.speed, 0f);
		// The rightward swipe changes neither speed nor direction, which stays as the leftward
		// swipe left it.
		assertFalse(wallpaper.scrollingLeft);
	}

	@Test
	public void movingSpeedFromThePreferencesAppliesAtTheNextFrame() throws Exception {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 470);
		ScrollingWallpaper wallpaper = wallpaper();
		// 50 percent: 4 * 50 / 100 = 2, scaled by the surface height against the 1920 base height.
		assertEquals(2f * 470 / 1920, wallpaper.speed, 1e-5f);

		PreferenceManager.getDefaultSharedPreferences(service).edit()
				.putInt(service.getString(R.string.key_moving_speed), 100).commit();
		frame();
		// Speed 100 percent gives 4 * 100 / 100 = 4, scaled to 4 * 470 / 1920, about 0.98 per
		// frame.
		assertEquals(4f * 470 / 1920, wallpaper.speed, 1e-5f);
	}
}
