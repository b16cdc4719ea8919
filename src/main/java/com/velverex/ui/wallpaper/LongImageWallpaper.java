/*
 * A scrolling wallpaper that takes its config from LongImageSettings, built on the context the
 * base class holds.
 */
package com.velverex.ui.wallpaper;

import com.prisanex.Scalable;

public class LongImageWallpaper extends ScrollingWallpaper {

	public LongImageWallpaper(Scalable parent) {
		super(parent);
	}

	@Override
	protected BaseWallpaperSettings createSettings() {
		return new LongImageSettings(context);
	}
}
