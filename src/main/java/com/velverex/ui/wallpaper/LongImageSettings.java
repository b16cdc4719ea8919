/*
 * Collects what the long image wallpaper's service, wallpaper and screens ask for: the drawable,
 * the service, scene and settings activity classes, the what's-new text and a new AppActions on
 * each request.
 */
package com.velverex.ui.wallpaper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.velverex.app.AppActions;
import com.velverex.ui.R;

import java.util.Locale;

/**
 * The long image wallpaper's config, shared by its service and settings screens.
 */
public class LongImageSettings extends BaseWallpaperSettings {

	public LongImageSettings(Context context) {
		super(context);
	}

	@Override
	public int getImageResource() {
		return R.drawable.long_image;
	}

	@Override
	public AppActions getAppActions() {
		// A new AppActions on every call, built on the context this config was made with.
		return new AppActions(context);
	}

	@Override
	public boolean isWallpaperSupported() {
		return true;
	}

	@Override
	public Class getWallpaperClass() {
		return LongImageWallpaperService.class;
	}

	@Override
	public Class getSceneClass() {
		return LongImageSceneActivity.class;
	}

	@Override
	public Class getSettingsClass() {
		return LongImageSettingsActivity.class;
	}

	@Override
	public int getWhatsNewMessage() {
		return R.string.whats_new_message;
	}

	@Override
	public boolean isDeveloperMode() {
		// Developer mode follows the installed app's debuggable flag; without that flag the
		// settings screen has no developer button, and the tests set FLAG_DEBUGGABLE to reach it.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	@Override
	public Locale getLocale() {
		return null;
	}
}
