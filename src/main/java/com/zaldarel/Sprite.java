/*
 * Base for scene elements that draw at a position relative to a chain of parent groups and react
 * to touch. Construction needs a ready Scalable, or it throws NotReadyException. Drawing runs
 * draw, drawIfVisible, render, then the subclass's drawContent with the parent offsets added.
 * Touches run onTouch, handleTouch and hitTest, then reach the listener and any press or release
 * sound.
 */
package com.zaldarel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.util.BitmapUtils;
import com.raldeza.SoundPlayer;
import com.prisanex.NotReadyException;
import com.prisanex.Scalable;
import com.prisanex.TouchReceiver;

public abstract class  Sprite implements TouchReceiver, Cloneable {
	public interface TouchListener<T extends Sprite> {
		public void onTouch(T sprite, MotionEvent e);
	}
	
	protected boolean visible;
	protected boolean touchable;
	protected boolean pending;
	protected int alpha;
	
	protected float x, y;
	protected int baseWidth, baseHeight;
	protected int width, height;
	
	protected SpriteGroup parent;
	protected TouchListener listener;
	
	protected Bitmap[] bitmaps;
	
	protected SoundPlayer pressSound, releaseSound;
	
	protected Context context;
	protected Scalable scaler;
	
	
	public Sprite(Scalable scaler) {
		if (!scaler.isReady()) 
			throw new NotReadyException();
		
		this.scaler = scaler;
		this.context = scaler.getContext();
		
		setPosition(0, 0);
		setVisible(true);
		setTouchable(true);
		setAlpha(255);
		
		pending = false;
	}
	
	/**
	 * Sum of every ancestor's position: a parent at x 10 inside a group at x 5 gives offset 15.
	 */
	public float getOffsetX() {
		return parent == null ? 0 : parent.getX() + parent.getOffsetX();
	}
	
	public float getOffsetY() {
		return parent == null ? 0 : parent.getY() + parent.getOffsetY();
	}
	
	public Sprite setX(float x) {
		return setPosition(x, y);
	}

	public Sprite setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	public Sprite setAlpha(int alpha) {
		if (alpha < 0) alpha = 0;
		if (alpha > 255) alpha = 255;
		this.alpha = alpha;
		
		return this;
	}
	
	public Sprite setScaledSize(int height, boolean keepRatio) {
		return setScaledSize(height, keepRatio, false);
	}

	/**
	 * With keepRatio, the width follows the height change, taken from the base size or the current
	 * size and truncated to int; a 50x200 base set to height 100 with baseScale gives width 25.
	 * Without keepRatio, the width stays as it is.
	 */
	public Sprite setScaledSize(int height, boolean keepRatio, boolean baseScale) {
		int width = getWidth();
		
		if (keepRatio) {
			float ratio;
			
			if(baseScale) {
				ratio = (float) height / getBaseHeight();
				width = (int) (getBaseWidth() * ratio);
			} else {
				ratio = (float) height / this.height;
				width = (int) (this.width * ratio);
			}
		}

		return setSize(width, height);
	}

	
	public Sprite setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}
	
	/**
	 * Setting width and height first makes setSize see no change, so bitmaps already at the base
	 * size are not rescaled.
	 */
	protected void setBaseSize(int baseWidth, int baseHeight) {
		this.width = this.baseWidth = baseWidth;
		this.height = this.baseHeight = baseHeight;
		setSize(baseWidth, baseHeight);
	}
	
	public void draw(Canvas c) {
		drawIfVisible(c, getX(), getY());
	}
	
	protected abstract void drawContent(Canvas c, float x, float y);
	
	@Override
	public void onTouch(MotionEvent e) {
		if (isTouchable() && isVisible()) {
			handleTouch(e);
		}
	}
	
	public void drawIfVisible(Canvas c, float x, float y) {
		if (isVisible()) {
			render(c, x, y);
		}
	}
	
	/**
	 * The listener gets every hit event, but a sound plays only on ACTION_DOWN with a press sound
	 * or on ACTION_UP with a release sound.
	 */
	protected void handleTouch(MotionEvent event) {
		if (!hitTest(event)) return;
		if(listener != null) listener.onTouch(this, event);
		
		SoundPlayer player;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (pressSound == null) return;
			player = pressSound;
		} else if (event.getAction() == MotionEvent.ACTION_UP && releaseSound != null) {
			player = releaseSound;
		} else return;
		
		player.play();
	}
	
	/**
	 * The edges are inclusive, and the bounds are shifted by the parent offsets into the
	 * coordinates of the touch event.
	 */
	public boolean containsPoint(float x, float y) {
		return x >= getX() + getOffsetX()
				&& x <= getRight() + getOffsetX()
				&& y >= getY() + getOffsetY()
				&& y <= getBottom() + getOffsetY();
	}
	
	public Sprite setTouchable(boolean touchable) {
		this.touchable = touchable;
		return this;
	}
	
	public Sprite setSize(int width, int height) {
		int oldWidth = getWidth();
		int oldHeight = getHeight();
		
		this.width = width;
		this.height = height;

		updateBitmaps(oldWidth, oldHeight);
		return this;
	}
	
	protected int getBaseWidth() {
		return baseWidth;
	}
	
	/**
	 * x and y are relative to the parent; the offsets are added here, so drawContent receives
	 * absolute coordinates.
	 */
	public void render(Canvas c, float x, float y) {
		drawContent(c, x + getOffsetX(), y + getOffsetY());
		
		// Redraw only when the scaler is a View
		try {
			((View) scaler).invalidate();
		} catch (Exception e) {}
	}

	public boolean hitTest(MotionEvent event) {
		return containsPoint(event.getX(), event.getY());
	}
	
	/**
	 * Each non-null bitmap whose pixel size differs from the current width and height is replaced
	 * by the result of BitmapUtils.scaleBitmap at that size.
	 */
	protected void updateBitmaps(int oldWidth, int oldHeight) {
		if (bitmaps == null) return;
		for (int i = 0; i < bitmaps.length; i++) {
			if (bitmaps[i] != null && (bitmaps[i].getWidth() != getWidth() || bitmaps[i].getHeight() != getHeight())) {
				bitmaps[i] = BitmapUtils.scaleBitmap(bitmaps[i], getWidth(), getHeight());
			}
		}
	}
	
	@Override
	public Object clone() {
		return copy();
	}
	
	protected int getBaseHeight() {
		return baseHeight;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean isTouchable() {
		return touchable;
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public float getRight() {
		return getX() + getWidth();
	}
	
	public float getBottom() {
		return getY() + getHeight();
	}
	
	/**
	 * Gives the x that centers the sprite across the scaler's width: a 720-wide scaler and a
	 * 100-wide sprite give 310.
	 */
	public float getCenterX() {
		return (scaler.getWidth() - getWidth()) / 2;
	}
	
	/**
	 * Multiplies its own alpha by each ancestor's alpha as a fraction of 255: 128 under a parent
	 * at 128 gives 64.
	 */
	protected int getEffectiveAlpha() {
		return parent == null ? alpha : (int) (alpha * parent.getEffectiveAlpha() / 255f);
	}
	
	protected Paint applyAlpha(Paint paint) {
		int alpha = getEffectiveAlpha();
		
		// With no paint given and full opacity it returns null, so no Paint is made; otherwise the
		// paint gets the alpha set.
		if (paint == null) {
			if (alpha == 255) 
				return null; 
			paint = new Paint();
		}
		
		paint.setAlpha(alpha);
		return paint;
	}
	
	protected Paint createPaint() {
		return applyAlpha(null);
	}
	
	/**
	 * Object.clone copies fields shallowly, so the copy shares the bitmaps array, parent, listener
	 * and sounds; because Sprite is Cloneable, the catch is not reached.
	 */
	public Sprite copy() {
		try {
			return (Sprite) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
}
