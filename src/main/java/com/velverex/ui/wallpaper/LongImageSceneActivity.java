/*
 * Gives the base settings screen the long image config; the scene it shows is set by the id the
 * starting intent carries.
 */
package com.velverex.ui.wallpaper;

import com.velverex.ui.BaseSettingsActivity;
import com.velverex.ui.SettingsConfig;

/**
 * The developer (98) and more (99) screens that the settings screen opens.
 */
public class LongImageSceneActivity extends BaseSettingsActivity {

	@Override
	protected SettingsConfig createSettings() {
		return new LongImageSettings(this);
	}
}
