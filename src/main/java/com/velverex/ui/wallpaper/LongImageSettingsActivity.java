/*
 * Runs the shared settings screen with the long image config, so its buttons lead to this
 * wallpaper's service and scene screens.
 */
package com.velverex.ui.wallpaper;

import com.velverex.ui.SettingsActivity;
import com.velverex.ui.SettingsConfig;

/**
 * The launcher's settings screen, also the wallpaper's settings activity.
 */
public class LongImageSettingsActivity extends SettingsActivity {

	@Override
	protected SettingsConfig createConfig() {
		return new LongImageSettings(this);
	}
}
