/*
 * Default wallpaper settings: a 1080 by 1920 base size at XXHDPI, an update interval of 10, the
 * long-image main layout and WallpaperPreferences. Subclasses only name the image resource.
 */
package com.velverex.ui.wallpaper;

import android.content.Context;

import com.prisanex.Density;
import com.velverex.ui.BaseSettings;
import com.velverex.ui.R;
import com.velverex.ui.SettingsConfig;

public abstract class BaseWallpaperSettings extends SettingsConfig {

	public BaseWallpaperSettings(Context context) {
		super(context);
	}

	public abstract int getImageResource();

	public WallpaperPreferences createPreferences() {
		return new WallpaperPreferences(context);
	}

	/**
	 * The base size, which the engine passes with the density to setBaseSize.
	 */
	@Override
	public int getBaseWidth() {
		return 1080;
	}

	@Override
	public int getBaseHeight() {
		return 1920;
	}

	@Override
	public Density getDensity() {
		return Density.XXHDPI;
	}

	@Override
	public long getUpdateInterval() {
		return 10L;
	}

	@Override
	public int getMainLayout() {
		return R.xml.longimage_settings_main;
	}

	@Override
	public BaseSettings getPreferences() {
		return createPreferences();
	}
}
