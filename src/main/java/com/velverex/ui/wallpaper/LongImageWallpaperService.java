/*
 * Gives the base wallpaper service its config and, for each parent it hands over, a new long image
 * wallpaper to act as the view delegate.
 */
package com.velverex.ui.wallpaper;

import com.prisanex.Scalable;
import com.velverex.ui.BaseWallpaperService;
import com.velverex.ui.SettingsConfig;
import com.velverex.ui.ViewDelegate;

/**
 * The live wallpaper that Android starts (see the manifest).
 */
public class LongImageWallpaperService extends BaseWallpaperService {

	@Override
	protected SettingsConfig createSettings() {
		return new LongImageSettings(this);
	}

	@Override
	protected ViewDelegate createWallpaper(Scalable parent) {
		return new LongImageWallpaper(parent);
	}
}
