/*
 * Checks BitmapSprite using a real wallpaper engine as the Scalable that every sprite needs. The
 * tests cover alpha clamping and its product down a parent chain, hit tests through parent
 * offsets, sizing to a height, and the press sound.
 */
package com.zaldarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.app.lib.R;
import com.prisanex.Scalable;
import com.raldeza.SoundPlayer;
import com.velverex.ui.wallpaper.LongImageWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {

	private final Scalable engine = (Scalable) Robolectric.buildService(LongImageWallpaperService.class)
			.create().get().onCreateEngine();

	private BitmapSprite sprite(int width, int height) {
		return new BitmapSprite(engine, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	/** SpriteGroup's constructor cannot run (it hands Sprite no Scalable): an uninitialised one. */
	private SpriteGroup group(float x, float y, int alpha) throws Exception {
		Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		// allocateInstance skips every constructor, so every field keeps its default and the null
		// parent ends the chain at this group.
		SpriteGroup group = (SpriteGroup) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(SpriteGroup.class);
		group.setPosition(x, y);
		group.setAlpha(alpha);
		return group;
	}

	@Test
	public void alphaIsClampedAndMultipliedDownTheParents() throws Exception {
		BitmapSprite sprite = sprite(10, 10);
		// An untouched sprite gets no paint at all.
		assertNull(sprite.createPaint());
		assertEquals(255, sprite.setAlpha(300).alpha);
		assertEquals(0, sprite.setAlpha(-5).alpha);

		sprite.setAlpha(128);
		sprite.parent = group(0, 0, 128);
		sprite.parent.parent = group(0, 0, 255);
		// 128 * 128 / 255 = 64.25, and the top group's 255 keeps it at 64 once truncated.
		assertEquals(64, sprite.getEffectiveAlpha());
		assertEquals(64, sprite.createPaint().getAlpha());
	}

	@Test
	public void hitTestIncludesEdgesAndAddsParentOffsets() throws Exception {
		BitmapSprite sprite = sprite(30, 40);
		sprite.setPosition(10, 20);
		sprite.parent = group(5, 5, 255);
		sprite.parent.parent = group(1, 2, 255);
		// The origin is 10 + 5 + 1 = 16 by 20 + 5 + 2 = 27, spanning to 46 by 67, with both
		// corners inside.
		assertTrue(sprite.containsPoint(16, 27));
		assertTrue(sprite.containsPoint(46, 67));
		assertFalse(sprite.containsPoint(15.9f, 27));
		assertFalse(sprite.containsPoint(46, 67.1f));
	}

	@Test
	public void keepRatioSizingFollowsTheCurrentOrTheBaseSize() {
		BitmapSprite sprite = sprite(100, 50);
		sprite.setScaledSize(100, true);
		assertEquals(200, sprite.getWidth());
		// A height of 100 at the 100 x 50 ratio gives width 200, and the bitmap itself is rescaled
		// to match.
		assertEquals(200, sprite.bitmaps[0].getWidth());
		sprite.setSize(300, 50);
		sprite.setScaledSize(25, true, true);
		// With the third argument the ratio comes from the 100 x 50 base, so height 25 gives 50,
		// not the 150 of the current 300 x 50.
		assertEquals(50, sprite.getWidth());
		sprite.setScaledSize(40, false);
		assertEquals(50, sprite.getWidth());
		assertEquals(40, sprite.bitmaps[0].getHeight());
	}

	@Test
	public void pressOnTheSpritePlaysItsPressSound() throws Exception {
		BitmapSprite sprite = sprite(10, 10);
		sprite.pressSound = new SoundPlayer(sprite.context, R.drawable.ic_launcher);
		sprite.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		// The press at (20, 20) falls outside the 10 x 10 sprite and the up plays nothing, so
		// exactly one playback is expected.
		sprite.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		sprite.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

		Field pool = SoundPlayer.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		assertEquals(1, shadowOf((SoundPool) pool.get(null))
				.getResourcePlaybacks(R.drawable.ic_launcher).size());
	}
}
