/*
 * Checks AppActions' app type labels, the once-per-version what's-new flag, AppProperties loading
 * from the bundled properties file and from a missing one, and that a missing publisher name
 * starts nothing.
 */
package com.velverex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActionsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds AppActions over fresh properties, so only appType differs between calls.
	 */
	private String appType(String type) {
		AppProperties properties = new AppProperties();
		properties.appType = type;
		return new AppActions(app, properties).getAppType();
	}

	@Test
	public void appTypeMatchesInAnyCaseElseApp() {
		assertEquals(app.getString(R.string.app_type_live_wallpaper), appType("lwp"));
		assertEquals(app.getString(R.string.app_type_game), appType("Game"));
		assertEquals(app.getString(R.string.app_type_book), appType("BOOK"));
		assertEquals(app.getString(R.string.app_type_app), appType("comic"));
		assertEquals(app.getString(R.string.app_type_app), appType(null));
	}

	@Test
	public void whatsNewIsDueOncePerNewVersionCode() {
		AppActions actions = new AppActions(app);
		assertTrue(actions.shouldShowWhatsNew());
		// The first call records the current version, so a second call on the same store answers
		// false.
		assertFalse(actions.shouldShowWhatsNew());
		// Setting the stored last-known version back to 0 makes a fresh AppActions see a new
		// version again, which shows the store persists across instances.
		actions.getUpdateStore().putInt("LAST_KNOWN_VERSION", 0);
		assertTrue(new AppActions(app).shouldShowWhatsNew());
	}

	@Test
	public void propertiesComeFromTheirKeysAndAMissingFileOrKeyLeavesNull() {
		AppProperties shipped = new AppProperties(app);
		assertEquals("LWP", shipped.appType);
		assertEquals("admob-banner-placeholder", shipped.adMobBannerId);
		assertEquals("startapp-fullscreen-placeholder", shipped.startAppFullScreenId);
		// Keys absent from the file stay null rather than empty.
		assertNull(shipped.migrationUrlPrefix);
		assertNull(shipped.startAppVideoId);

		// A properties file that does not exist leaves every field null instead of throwing.
		AppProperties missing = new AppProperties(app, "none.properties");
		assertNull(missing.appType);
		assertNull(missing.developerName);
	}

	@Test
	public void noDeveloperNameOpensNoPublisherPage() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		new AppActions(activity, new AppProperties()).openPublisherPage();
		// With no developer name, no activity is started at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
