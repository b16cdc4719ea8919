/*
 * Opens the long image settings screen and its developer and more scenes under Robolectric.
 * Preferences are clicked through their listeners, and the test reads back started intents,
 * dialogs, toasts and stored values. setUp clears DeviceInfo's singleton and marks today's update
 * check as done, so each screen starts from known display facts and makes no store request. A
 * scene is reached by clicking its button and starting the captured intent, which carries the
 * scene id under the package's subSettingsId extra. Private ad fields are read by reflection to
 * see a shown full-screen ad replaced.
 */
package com.velverex.ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.a.a.device.DeviceInfo;
import com.google.android.gms.ads.AdView;
import com.velverex.app.AppActions;
import com.velverex.ui.R;
import com.velverex.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The manifest's settings screen and the scene screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LongImageSettingsActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// DeviceInfo keeps the first context it is given; each test starts with its own display.
		field(DeviceInfo.class, "instance").set(null, null);
		// Today's store check counts as done, so the screen reads nothing from outside.
		new AppActions(app).getUpdateStore().saveUpdateCheckTime();
	}

	/**
	 * Finds only fields declared on that exact class, so callers name the declaring class,
	 * SettingsActivity for fullScreenAd for example.
	 */
	static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private ActivityController<LongImageSettingsActivity> open() {
		// setup runs create, start, postCreate, resume and visible, so the preferences and any
		// startup dialog exist when it returns.
		return Robolectric.buildActivity(LongImageSettingsActivity.class).setup();
	}

	private Preference pref(PreferenceActivity activity, int key) {
		// A null result means the screen never added the preference or removed it.
		return activity.findPreference(activity.getString(key));
	}

	private void click(PreferenceActivity activity, int key) {
		Preference preference = pref(activity, key);
		// Calls the click listener directly; this fails with a NullPointerException if the
		// preference or its listener is missing.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	/**
	 * Clicks the button, checks that the started intent targets the scene activity with the
	 * expected id, and then starts that intent as a new activity.
	 */
	private LongImageSceneActivity openScene(LongImageSettingsActivity settings, int key, int scene) {
		click(settings, key);
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(LongImageSceneActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(scene, intent.getIntExtra(app.getPackageName() + ".subSettingsId", 0));
		return Robolectric.buildActivity(LongImageSceneActivity.class, intent).setup().get();
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling after the click lets posted work, such as a toast or a started activity, run
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertPickerStarted(Intent intent) {
		// The picker intent must name this app's wallpaper service as the component to preselect.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(app, LongImageWallpaperService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void screenHoldsItsButtonsTheBannerAndWhatsNewOnce() {
		LongImageSettingsActivity activity = open().get();
		assertNotNull(pref(activity, R.string.key_button_set_wallpaper));
		assertNotNull(pref(activity, R.string.key_button_goto_more));
		// No developer button, since the app is not debuggable in this test.
		assertNull(pref(activity, R.string.key_button_goto_developer));
		// The content root holds the list first and the banner second, as ContentLayout.wrap
		// arranges them.
		ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ListView list = (ListView) content.getChildAt(0);
		AdView banner = (AdView) content.getChildAt(1);
		// Laid out at the display's size, as the window does: the rows show above a 320x50 dp banner.
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		View decor = activity.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, display.widthPixels, display.heightPixels);
		// The list gets the height the banner leaves and has rows inflated, so the preferences are
		// not hidden behind the ad.
		assertTrue(list.getHeight() > 0);
		assertTrue(list.getChildCount() > 0);
		assertEquals(list.getBottom(), banner.getTop());
		// The banner is 50 dp scaled by density and rounded, for example 50 x 1.0 = 50 px at mdpi.
		assertEquals(Math.round(50 * display.density), banner.getHeight());
		// In a fresh store the first open is due for what's new.
		AlertDialog whatsNew = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.whats_new_message), shadowOf(whatsNew).getMessage());

		// The check box is the response-to-touch setting that the wallpaper reads.
		((CheckBoxPreference) pref(activity, R.string.key_response_to_touch)).setChecked(false);
		WallpaperPreferences preferences = new WallpaperPreferences(app);
		// The new WallpaperPreferences is read only after prepare, and it sees the value the check
		// box just stored.
		preferences.prepare();
		assertEquals(false, preferences.responseToTouch);

		// The old dialog is cleared first, so it cannot be taken for a new one on the second open.
		ShadowAlertDialog.reset();
		open();
		// The second open finds what's new already recorded and shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void setWallpaperOnAPhoneShowsTheFullScreenAdAndOpensThePicker() throws Exception {
		LongImageSettingsActivity activity = open().get();
		// fullScreenAd is private to SettingsActivity; its interstitial field is looked up on the
		// ad's own runtime class.
		Object ad = field(SettingsActivity.class, "fullScreenAd").get(activity);
		Field interstitial = field(ad.getClass(), "interstitial");
		Object shown = interstitial.get(ad);
		click(activity, R.string.key_button_set_wallpaper);
		// The ready ad is shown and the next one is requested in its place.
		assertNotSame(shown, interstitial.get(ad));
		// On a phone no question comes first, and the picker is the next started activity.
		assertPickerStarted(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-mdpi")
	public void setWallpaperOnATabletAsksFirst() {
		// 800x1280 dp at mdpi is 1509 px of diagonal, about 9.4 inches at 160 dpi, so this is a
		// tablet.
		LongImageSettingsActivity activity = open().get();
		click(activity, R.string.key_button_set_wallpaper);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.not_suit_msg), shadowOf(dialog).getMessage());
		// The positive button stops here and starts nothing; the negative button goes on to the
		// picker.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		click(activity, R.string.key_button_set_wallpaper);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertPickerStarted(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void setWallpaperButtonGoesOnceThisWallpaperIsActive() throws Exception {
		ActivityController<LongImageSettingsActivity> controller = open();
		assertNotNull(pref(controller.get(), R.string.key_button_set_wallpaper));

		// Granted so that the shadow WallpaperManager accepts setWallpaperComponent.
		shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LongImageWallpaperService.class));
		// Pausing and resuming makes the screen check again. With this wallpaper active, the set
		// button is removed, and a newly opened screen never adds it.
		controller.pause().resume();
		assertNull(pref(controller.get(), R.string.key_button_set_wallpaper));
		assertNull(pref(open().get(), R.string.key_button_set_wallpaper));
	}

	@Test
	public void developerScreenPreviewsAndResetsWhatsNewAndTheCheckDay() {
		// Marking the app debuggable turns on isDeveloperMode, so the developer button exists.
		app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		LongImageSceneActivity scene = openScene(open().get(), R.string.key_button_goto_developer, 98);

		// Preview starts the settings activity again.
		click(scene, R.string.key_button_dev_preview);
		assertEquals(LongImageSettingsActivity.class.getName(),
				shadowOf(scene).getNextStartedActivity().getComponent().getClassName());

		AppActions actions = new AppActions(app);
		// 1 is the app's version code, already stored by the time the screen has opened. Removing
		// what's new sets it to 0, and the summary shows both numbers.
		assertEquals(1, actions.getUpdateStore().getLastKnownVersion());
		click(scene, R.string.key_button_dev_remove_whats_new);
		assertEquals(0, actions.getUpdateStore().getLastKnownVersion());
		assertEquals("Last known version: 0\nApp version: 1",
				pref(scene, R.string.key_button_dev_remove_whats_new).getSummary());

		click(scene, R.string.key_button_dev_remove_check_update);
		// Clearing the check day sets it back to 1900-01-01, and the button's summary shows that
		// day.
		assertEquals(1900, actions.getUpdateStore().getLastUpdateCheck().getYear());
		assertEquals("Last check update: 1900-01-01",
				pref(scene, R.string.key_button_dev_remove_check_update).getSummary());
	}

	@Test
	public void moreScreenOpensPublisherSharesAndRates() {
		LongImageSceneActivity scene = openScene(open().get(), R.string.key_button_goto_more, 99);

		// With no store app installed, the publisher search opens as a web link. Once the store's
		// package is present, a market link is used instead.
		click(scene, R.string.key_button_more_app);
		assertEquals("https://play.google.com/store/search?q=pub:Long+Image+Studio",
				shadowOf(scene).getNextStartedActivity().getDataString());
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(app.getPackageManager()).installPackage(store);
		click(scene, R.string.key_button_more_app);
		assertEquals("market://search?q=pub:Long+Image+Studio",
				shadowOf(scene).getNextStartedActivity().getDataString());

		click(scene, R.string.key_button_share);
		Intent share = shadowOf(scene).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text is the message, a blank line, then the app's store page link.
		assertEquals("Have a look at this live wallpaper!\n\nhttps://play.google.com/store/apps/details?id=com.app.lib",
				share.getStringExtra(Intent.EXTRA_TEXT));

		click(scene, R.string.key_button_rate);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		// Positive thanks the user with a toast and opens this package's store page.
		press(rate, DialogInterface.BUTTON_POSITIVE);
		assertEquals(scene.getString(com.velverex.app.R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
		assertEquals("market://details?id=com.app.lib", shadowOf(scene).getNextStartedActivity().getDataString());

		// The same dialog's negative button asks why with a toast and opens an e-mail chooser
		// addressed to the support address.
		press(rate, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(scene.getString(com.velverex.app.R.string.rate_why), ShadowToast.getTextOfLatestToast());
		Intent email = shadowOf(scene).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@example.com", email.getData().getSchemeSpecificPart());
		String text = email.getStringExtra(Intent.EXTRA_TEXT);
		// The body lists the version name, SDK level, brand and model. Phone appears because the
		// default screen is under seven inches.
		assertTrue(text.contains("App version: 1.0\n"));
		assertTrue(text.contains("Android version: " + Build.VERSION.SDK_INT + "\n"));
		assertTrue(text.contains("Device: " + Build.BRAND + " " + Build.MODEL + " (Phone)"));
	}
}
