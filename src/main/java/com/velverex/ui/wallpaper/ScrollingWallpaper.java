/*
 * Scrolls one bitmap, scaled to the view's height, back and forth across the screen, turning at
 * each edge. A swipe sets the direction and a burst of speed that falls off each tick until it
 * reaches the base speed from preferences.
 */
package com.velverex.ui.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.zaldarel.BitmapSprite;
import com.prisanex.Scalable;
import com.velverex.ui.ViewDelegate;

public abstract class ScrollingWallpaper extends ViewDelegate {

	protected Context context;
	protected BitmapSprite imageDrawer;
	protected BaseWallpaperSettings settings;
	protected WallpaperPreferences preferences;

	/**
	 * scrollingLeft true means x grows each tick, moving the image right; it is set when the
	 * finger moved right.
	 */
	protected float touchUpX;
	protected float touchDownX;
	protected float speed;
	protected float minSpeed;
	protected boolean scrollingLeft;

	public ScrollingWallpaper(Scalable parent) {
		super(parent);
		this.context = parent.getContext();
		this.settings = createSettings();
		preferences = settings.createPreferences();
		// Fields are only valid after prepare(). update() calls it again every tick, so setting
		// changes apply while the wallpaper runs.
		preferences.prepare();
	}

	protected abstract BaseWallpaperSettings createSettings();

	@Override
	public void init() {
		// Runs on each size change, so the image is rescaled to the new height and the speed
		// returns to the base speed.
		minSpeed = view.scale(preferences.movingSpeed);
		speed = minSpeed;
		imageDrawer = new BitmapSprite(view, settings.getImageResource());
		imageDrawer.setScaledSize(view.getHeight(), true);
		imageDrawer.setPosition(imageDrawer.getCenterX(), 0);
	}

	@Override
	public void draw(Canvas canvas) {
		imageDrawer.draw(canvas);
	}

	@Override
	public void onTouch(MotionEvent touchEvent) {
		if (!preferences.responseToTouch) {
			return;
		}

		switch (touchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = touchEvent.getX();
			break;
		case MotionEvent.ACTION_UP:
			touchUpX = touchEvent.getX();
			updateSpeed();
			break;
		default:
			break;
		}
	}

	@Override
	public void update() {
		preferences.prepare();
		minSpeed = view.scale(preferences.movingSpeed);
		float position = imageDrawer.getX();

		if (scrollingLeft) {
			position += speed;
		} else {
			position -= speed;
		}

		// bounce at either edge of the image
		if (position > 0.0) {
			position = 0.0f;
			scrollingLeft = !scrollingLeft;
		} else if (position < view.getWidth() - imageDrawer.getWidth()) {
			position = view.getWidth() - imageDrawer.getWidth();
			scrollingLeft = !scrollingLeft;
		}

		// A swipe's speed drops by touchSensitivity (0.04) per tick and never below minSpeed.
		speed -= preferences.touchSensitivity;
		if (speed < minSpeed) {
			speed = minSpeed;
		}
		imageDrawer.setX(position);
	}

	protected void updateSpeed() {
		scrollingLeft = touchUpX - touchDownX > 0;
		float distance = Math.abs((touchUpX - touchDownX) * 2.0f);
		// Example: a 100 px swipe gives distance 200 and speed sqrt(200 * 0.04) = sqrt(8), about
		// 2.83, which then falls 0.04 per tick. A swipe that gives less than minSpeed is raised to
		// minSpeed after one tick.
		speed = (float) Math.sqrt(distance * preferences.touchSensitivity);
	}
}
