/*
 * Covers small utilities: DelayedAction's repeat timing on the paused main looper, Preferences
 * returning defaults for values of another type, DateCalendar parsing and day comparison, and
 * LocaleManager switching the locale.
 */
package com.a.a.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.a.a.prefs.Preferences;
import com.velverex.app.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void delayedActionRepeatsWhileActiveWithOnePostPending() {
		final int[] fired = new int[1];
		DelayedAction action = new DelayedAction(1000) {
			@Override
			public void onFire() {
				fired[0]++;
			}
		};
		// Calling start, stop and start again before any time passes leaves only one post pending,
		// so after 1000 ms it has fired once, not twice.
		action.start();
		action.stop();
		action.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(1, fired[0]);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// Two more seconds bring two more fires, 3 in all, which shows the action reposts itself
		// each period while it is active.
		assertEquals(3, fired[0]);
		action.stop();
		// After stop, no further fire comes however long the looper runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(3, fired[0]);
	}

	@Test
	public void preferencesOfAnotherTypeReadAsTheDefault() {
		Preferences preferences = new Preferences(app, "TEST");
		preferences.putString("key", "text");
		// A string stored under key reads back as the default for int and boolean, and an int
		// reads back as the default when read as a string.
		assertEquals(7, preferences.getInt("key", 7));
		assertTrue(preferences.getBoolean("key", true));
		preferences.putInt("number", 3);
		assertEquals("none", preferences.getString("number", "none"));
		assertEquals(3, new Preferences(app, "TEST").getInt("number", 0));
		// A Preferences made without a name reads a different store from TEST, so it sees only the
		// default 0.
		assertEquals(0, new Preferences(app).getInt("number", 0));
	}

	@Test
	public void calendarParsesFormatsAndComparesDays() throws Exception {
		DateCalendar date = new DateCalendar().parseDate("20240229235959", "yyyyMMddHHmmss");
		assertEquals(2024, date.getYear());
		// Months are zero-based here: February comes back as 1, and setDateTime takes 1 for it
		// too.
		assertEquals(1, date.getMonth());
		assertEquals(29, date.getDay());
		assertEquals("2024-02-29 23:59", date.format("yyyy-MM-dd HH:mm"));
		assertTrue(date.isSameDay(new DateCalendar().setDateTime(2024, 1, 29, 0, 0, 0)));
		// Month 2 with day 1 is March 1st, the day after 2024-02-29, so it is a different day even
		// though the times are only a second apart.
		assertFalse(date.isSameDay(new DateCalendar().setDateTime(2024, 2, 1, 23, 59, 59)));
	}

	@Test
	public void localeManagerSetsTheDefaultAndTheResourcesLocale() {
		Locale before = Locale.getDefault();
		try {
			LocaleManager.getInstance(app).setLocale(Locale.FRENCH);
			assertEquals(Locale.FRENCH, Locale.getDefault());
			assertEquals(Locale.FRENCH, app.getResources().getConfiguration().locale);
		} finally {
			// Locale.setDefault changes the whole JVM, so the old default is restored even when an
			// assertion fails.
			Locale.setDefault(before);
		}
	}
}
