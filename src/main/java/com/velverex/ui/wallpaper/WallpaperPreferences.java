/*
 * Reads the wallpaper's touch switch and moving speed from shared preferences each time prepare
 * runs, taking defaults from string resources.
 */
package com.velverex.ui.wallpaper;

import android.content.Context;

import com.velverex.ui.BaseSettings;
import com.velverex.ui.R;

public class WallpaperPreferences extends BaseSettings {

	public boolean responseToTouch;
	public float movingSpeed;
	public final float touchSensitivity = 0.04f;
	protected float speedFactor = 4.0f;

	public WallpaperPreferences(Context context) {
		super(context);
	}

	@Override
	public void prepare() {
		responseToTouch = getBoolean(getContext().getString(
				R.string.key_response_to_touch), Boolean.parseBoolean(getContext().getString(
				R.string.default_response_to_touch)));
		// The stored value is a percentage scaled by speedFactor: 50 gives 4 * 50 / 100 = 2.0,
		// which the view then scales to the screen.
		movingSpeed = speedFactor * getInt(getContext().getString(
				R.string.key_moving_speed), Integer.parseInt(getContext().getString(
				R.string.default_moving_speed))) / 100.0f;
	}
}
