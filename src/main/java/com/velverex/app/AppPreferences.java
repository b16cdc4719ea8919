/*
 * Keeps the app's bookkeeping in a preferences file named APP_SETTINGS: the last update-check time
 * as a yyyyMMddHHmmss string and the last version code seen. AppActions reads these to limit
 * update checks and to show what's-new once per version.
 */
package com.velverex.app;

import com.a.a.prefs.Preferences;
import com.a.a.util.DateCalendar;

public class AppPreferences extends Preferences {

	private AppActions appHelper;

	AppPreferences(AppActions appHelper) {
		super(appHelper.getContext(), "APP_SETTINGS");
		this.appHelper = appHelper;
	}

	public DateCalendar getLastUpdateCheck() {
		DateCalendar date = new DateCalendar();
		try {
			date.parseDate(
					getString("LAST_UPDATE_CHECK_TIME", "19000101T120000"),
					"yyyyMMddHHmmss");
		} catch (Exception e) {
			// A missing or unparsable value falls back to a fixed 1900 date, so the daily check
			// treats it as not yet done.
			date.setDateTime(1900, 0, 1, 0, 0, 0);
		}

		return date;
	}

	public void saveUpdateCheckTime() {
		putString("LAST_UPDATE_CHECK_TIME",
				new DateCalendar().format("yyyyMMddHHmmss"));
	}

	public int getLastKnownVersion() {
		return getInt("LAST_KNOWN_VERSION", 0);
	}

	public void saveLastKnownVersion() {
		putInt("LAST_KNOWN_VERSION", appHelper.getVersionCode());
	}

	public void resetLastKnownVersion() {
		putInt("LAST_KNOWN_VERSION", 0);
	}

	public void resetUpdateCheckTime() {
		DateCalendar date = new DateCalendar();
		date.setDateTime(1900, 0, 1, 0, 0, 0);
		putString("LAST_UPDATE_CHECK_TIME", date.format("yyyyMMddHHmmss"));
	}
}
