/*
 * Checks the saved update-check day. Before any save, after a reset, and when the stored text does
 * not parse, it reads as a 1900 date; after a save, it is today.
 */
package com.velverex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.util.DateCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

	/**
	 * Taken from a fresh AppActions, so this is the same store the app's own checks use.
	 */
	private final AppPreferences store = new AppActions(RuntimeEnvironment.getApplication()).getUpdateStore();

	@Test
	public void updateCheckDayIsSavedResetAndReadBackAs1900WhenUnreadable() {
		assertEquals(1900, store.getLastUpdateCheck().getYear());

		store.saveUpdateCheckTime();
		assertTrue(store.getLastUpdateCheck().isSameDay(new DateCalendar()));

		store.resetUpdateCheckTime();
		assertEquals("1900-01-01", store.getLastUpdateCheck().format("yyyy-MM-dd"));

		store.putString("LAST_UPDATE_CHECK_TIME", "not a time");
		assertEquals(1900, store.getLastUpdateCheck().getYear());
	}
}
