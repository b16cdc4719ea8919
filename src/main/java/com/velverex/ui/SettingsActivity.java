/*
 * Abstract preference screen that a subclass configures by returning a SettingsConfig from
 * createConfig. onCreate pulls everything from that config: the preference store, AppActions,
 * locale, what's-new message ID, and banner and full-screen ads. setupPreferences then inflates
 * the main layout and attaches click handlers to the developer, more and set-wallpaper entries.
 * The set-wallpaper entry is hidden once the configured live wallpaper is active, checked both at
 * creation and on every resume. onResume and onPause register and unregister this activity as a
 * shared-preference listener.
 */
package com.velverex.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.velverex.app.AppActions;
import com.velverex.app.LocaleManager;
import com.a.a.ads.AdWrapper;
import com.a.a.ads.InterstitialBase;
import com.a.a.device.DeviceInfo;
import com.velverex.common.util.ContentLayout;
import com.a.a.util.IntentHelper;
import com.a.a.util.ToastHelper;

public abstract class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    protected BaseSettings preferences;
    protected AppActions appActions;
    protected IntentHelper intentHelper;
    protected ToastHelper toaster;

    protected AdWrapper bannerAd;
    protected InterstitialBase fullScreenAd;

    protected SettingsConfig config;

    protected abstract SettingsConfig createConfig();

    /**
     * Needs bannerAd to be set before it runs, because the ad view is wrapped first. Clearing the
     * screen makes addPreferencesFromResource start from an empty screen instead of appending to
     * one that is already shown.
     */
    protected void setupPreferences() {
        setContentView(ContentLayout.getInstance(this).wrap(bannerAd.getAdView()));
        setPreferenceScreen(null);
        addPreferencesFromResource(config.getMainLayout());

        // Each lookup sits in its own try: findPreference returns null when the layout lacks the
        // key and the chained call then throws, so a missing entry only skips that block instead
        // of aborting the rest of the setup.
        try {
            findPreference(getString(AppResources.StringResources.key_button_goto_developer)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    launchScene(98);
                    return true;
                }
            });
        } catch (Exception ignore) {
        }

        try {
            findPreference(getString(AppResources.StringResources.key_button_goto_more)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    launchScene(99);
                    return true;
                }
            });
        } catch (Exception ignore) {
        }


        try {
            findPreference(getString(AppResources.StringResources.key_button_set_wallpaper)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Both conditions must hold to show the dialog; a phone, or a config whose
                    // isWallpaperSupported returns false, goes straight to the ad and the
                    // wallpaper intent.
                    if (config.isWallpaperSupported() && DeviceInfo.getInstance(SettingsActivity.this).isTablet()) {
                        showNotSuitDialog();
                        return true;
                    }

                    // Shows the full-screen ad first, then the wallpaper intent; returning true
                    // marks the click as handled.
                    fullScreenAd.show(true, null);
                    intentHelper.getLiveWallpaperIntent(config.getWallpaperClass(), true);
                    return true;
                }
            });
        } catch (Exception ignore) {
        }

        // Same check as in onResume: here it trims the freshly inflated screen, and onResume
        // repeats it so the entry also disappears after the user comes back with the wallpaper
        // set.
        try {
            DeviceInfo info = DeviceInfo.getInstance(this);
            boolean isWallpaperSet = info.isLiveWallpaperSet(config.getWallpaperClass());

            if (isWallpaperSet) {
                PreferenceScreen preferenceScreen = getPreferenceScreen();
                Preference preference = findPreference(getString(AppResources.StringResources.key_button_set_wallpaper));
                preferenceScreen.removePreference(preference);
            }
        } catch (Exception ignore) {
        }

        try {
            // removePreference is called on the root screen, so this expects the developer entry
            // to be a direct child of it.
            if (!config.isDeveloperMode()) {
                PreferenceScreen preferenceScreen = getPreferenceScreen();
                Preference preference = findPreference(getString(AppResources.StringResources.key_button_goto_developer));
                preferenceScreen.removePreference(preference);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Stores the given ID under the key from BaseSettingsActivity.getSubSettingsIdKey
     * (launchScene(99) stores 99) and hands the bundle, with the config's scene class, to
     * intentHelper.
     */
    protected void launchScene(int scene) {
        Bundle bundle = new Bundle();
        bundle.putInt(BaseSettingsActivity.getSubSettingsIdKey(this), scene);
        intentHelper.getActivityIntent(config.getSceneClass(), bundle, true);
    }

    protected void showNotSuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(AppResources.StringResources.not_suit_msg);
        builder.setNegativeButton(AppResources.StringResources.not_suit_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Goes on to the wallpaper intent without the full-screen ad that the direct click
                // path shows first.
                intentHelper.getLiveWallpaperIntent(config.getWallpaperClass(), true);
            }
        });
        builder.setPositiveButton(AppResources.StringResources.not_suit_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //back to settings
            }
        });
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config must exist first because everything below reads it. setupPreferences must run
        // last because it dereferences bannerAd, which is only assigned just above it.
        config = createConfig();
        preferences = config.getPreferences();
        preferences.prepare();

        appActions = config.getAppActions();
        intentHelper = new IntentHelper(this);
        toaster = new ToastHelper(this);

        // A null locale from the config leaves the current locale unchanged.
        if (config.getLocale() != null) {
            LocaleManager.getInstance(this).setLocale(config.getLocale());
        }

        appActions.showUpdateCheck();
        appActions.showMessage(config.getWhatsNewMessage());

        // fullScreenAd is also assigned only here, and the set-wallpaper click dereferences it, so
        // both ads must be set before setupPreferences attaches that handler.
        bannerAd = appActions.getAdRotator().nextBanner();
        fullScreenAd = appActions.getAdRotator().nextFullScreen();

        setupPreferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so change callbacks arrive only while the
        // activity is in the foreground.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        try {
            DeviceInfo info = DeviceInfo.getInstance(this);
            boolean isWallpaperSet = info.isLiveWallpaperSet(config.getWallpaperClass());

            if (isWallpaperSet) {
                PreferenceScreen preferenceScreen = getPreferenceScreen();
                Preference preference = findPreference(getString(AppResources.StringResources.key_button_set_wallpaper));
                preferenceScreen.removePreference(preference);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * A no-op in this class; because onResume registers this listener, overriding this method is
     * how a subclass reacts to preference changes.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
