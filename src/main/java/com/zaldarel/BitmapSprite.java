/*
 * Sprite that draws one bitmap, given directly or decoded from a resource with the scaler's
 * context. Its base size is the bitmap's pixel size, and drawing applies the effective alpha
 * through createPaint.
 */
package com.zaldarel;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.a.a.util.BitmapUtils;
import com.prisanex.Scalable;

public class BitmapSprite extends Sprite {
	public BitmapSprite(Scalable scaling, Bitmap bitmap) {
		super(scaling);
		if (bitmap == null)
			throw new IllegalArgumentException("Bitmap cannot be null");
		bitmaps = new Bitmap[1];
		bitmaps[0] = bitmap;
		setBaseSize(bitmaps[0].getWidth(), bitmaps[0].getHeight());
	}

	public BitmapSprite(Scalable scaling, int resource) {
		this(scaling, BitmapUtils.decodeResource(scaling.getContext(), resource));
	}

	@Override
	protected void drawContent(Canvas c, float x, float y) {
		c.drawBitmap(bitmaps[0], x, y, createPaint());
	}
}
