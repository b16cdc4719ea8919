/*
 * Base for the app's preference screens. A subclass supplies a SettingsConfig, and onCreate
 * prepares its preferences and sets up a bare layout. If the launching intent carries a sub-screen
 * id, onCreate then fills the screen with the developer or "more" layout. The developer screen has
 * buttons that open the settings class and reset the stored last-known version and update-check
 * time, with summaries showing the stored values. The "more" screen links to the publisher page,
 * sharing and the rate dialog. Shared-preference changes are listened for only between onResume
 * and onPause.
 */
package com.velverex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velverex.app.AppActions;
import com.velverex.app.AppPreferences;
import com.a.a.util.IntentHelper;
import com.a.a.util.ToastHelper;

public abstract class BaseSettingsActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	protected SettingsConfig config;
	protected BaseSettings preferences;
	protected AppActions appActions;
	protected IntentHelper intentHelper;
	protected ToastHelper toaster;
	protected int screenType;

	/**
	 * The key is prefixed with the package name, e.g. com.example.app.subSettingsId, to keep it
	 * apart from other extras.
	 */
	protected static String getSubSettingsIdKey(Context context) {
		return context.getPackageName() + ".subSettingsId";
	}

	protected void showSubScreen() {
		// 98 selects the developer screen, 99 the "more" screen
		if (screenType == 98) {
			showDevSettings();
		} else if (screenType == 99) {
			showMoreSettings();
		}
	}

	protected void showDevSettings() {
		// Clearing the screen first makes the layout replace whatever was shown rather than add to
		// it.
		setPreferenceScreen(null);
		addPreferencesFromResource(config.getDeveloperLayout());
		final AppActions appActions = config.getAppActions();
		final AppPreferences appPreferences = appActions.getUpdateStore();

		// Each button is wired in its own try block. findPreference returns null when a key is
		// absent from the layout, and the resulting exception skips only that button.
		try {
			findPreference(getString(R.string.key_button_dev_preview))
					.setOnPreferenceClickListener(
							new Preference.OnPreferenceClickListener() {
								@Override
								public boolean onPreferenceClick(
										Preference preference) {
									intentHelper.getActivityIntent(
											config.getSettingsClass(), null,
											true);
									return true;
								}
							});
		} catch (Exception e) {
		}

		try {
			findPreference(getString(R.string.key_button_dev_remove_whats_new))
					.setOnPreferenceClickListener(
							new Preference.OnPreferenceClickListener() {
								@Override
								public boolean onPreferenceClick(
										Preference preference) {
									// After the reset the summary shows "Last known version: 0"
									// above the current code, and the next shouldShowWhatsNew call
									// returns true.
									appPreferences.resetLastKnownVersion();
									String summary = "Last known version: "
											+ appPreferences
													.getLastKnownVersion()
											+ "\n";
									summary += "App version: "
											+ appActions.getVersionCode();
									findPreference(
											getString(R.string.key_button_dev_remove_whats_new))
											.setSummary(summary);

									return true;
								}
							});

			String summary = "Last known version: "
					+ appPreferences.getLastKnownVersion() + "\n";
			summary += "App version: " + appActions.getVersionCode();
			findPreference(getString(R.string.key_button_dev_remove_whats_new))
					.setSummary(summary);
		} catch (Exception e) {
		}

		try {
			findPreference(getString(R.string.key_button_dev_remove_check_update))
					.setOnPreferenceClickListener(
							new Preference.OnPreferenceClickListener() {
								@Override
								public boolean onPreferenceClick(
										Preference preference) {
									// Writing the 1900 date lets the next checkForUpdates call run
									// even if one already ran today.
									appPreferences.resetUpdateCheckTime();
									String summary = "Last check update: "
											+ appPreferences
													.getLastUpdateCheck()
													.format("yyyy-MM-dd");
									findPreference(
											getString(R.string.key_button_dev_remove_check_update))
											.setSummary(summary);
									return true;
								}
							});

			String summary = "Last check update: "
					+ appPreferences.getLastUpdateCheck().format("yyyy-MM-dd");
			findPreference(
					getString(R.string.key_button_dev_remove_check_update))
					.setSummary(summary);

		} catch (Exception e) {
		}
	}

	protected void showMoreSettings() {
		setPreferenceScreen(null);
		addPreferencesFromResource(config.getMoreLayout());
		final AppActions appActions = config.getAppActions();

		try {
			findPreference(getString(R.string.key_button_more_app))
					.setOnPreferenceClickListener(
							new Preference.OnPreferenceClickListener() {
								@Override
								public boolean onPreferenceClick(
										Preference preference) {
									appActions.openPublisherPage();
									return true;
								}
							});
		} catch (Exception e) {
		}

		try {
			findPreference(getString(R.string.key_button_share))
					.setOnPreferenceClickListener(
							new Preference.OnPreferenceClickListener() {
								@Override
								public boolean onPreferenceClick(
										Preference preference) {
									appActions.shareApp();
									return true;
								}
							});
		} catch (Exception e) {
		}

		try {
			findPreference(getString(R.string.key_button_rate))
					.setOnPreferenceClickListener(
							new Preference.OnPreferenceClickListener() {
								@Override
								public boolean onPreferenceClick(
										Preference preference) {
									appActions.showRateDialog();
									return true;
								}
							});
		} catch (Exception e) {
		}
	}

	protected abstract SettingsConfig createSettings();

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// config must exist before anything below; preferences, appActions and the sub-screen all
		// read it.
		this.config = createSettings();
		this.preferences = config.getPreferences();
		this.preferences.prepare();
		this.appActions = config.getAppActions();
		this.intentHelper = new IntentHelper(this);
		this.toaster = new ToastHelper(this);

		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		// PreferenceActivity finds its list by android.R.id.list, so the ListView needs that id
		// for preferences to appear.
		ListView mListView = new ListView(this);
		mListView.setId(android.R.id.list);
		rootLayout.addView(mListView);

		setContentView(rootLayout);

		Bundle extras = getIntent().getExtras();
		// With no extras, getExtras is null and getInt throws, so no sub-screen is shown. With
		// extras but no key, getInt returns 0, which showSubScreen ignores.
		try {
			screenType = extras.getInt(getSubSettingsIdKey(this));
		} catch (Exception ex) {
			return;
		}

		showSubScreen();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume, so no change callback arrives while paused.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * The body is empty, so the registration has no visible effect here.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
