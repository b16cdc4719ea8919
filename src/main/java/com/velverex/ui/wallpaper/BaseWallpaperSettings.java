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

	public abstract int getWallpaperType();

	public WallpaperPreferences createPreferences() {
		return new WallpaperPreferences(context);
	}

	/**
	 * These two values are not read as resource ids. The engine passes them, with the density, to
	 * setBaseSize as the base size.
	 */
	@Override
	public int getTitleRes() {
		return 1080;
	}

	@Override
	public int getSummaryRes() {
		return 1920;
	}

	@Override
	public Density getWallpaperHelper() {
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
	public BaseSettings getScreen() {
		return createPreferences();
	}
}
