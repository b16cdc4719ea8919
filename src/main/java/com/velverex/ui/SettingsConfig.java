/*
 * Abstract source of per-app settings that SettingsActivity reads during onCreate and
 * setupPreferences: the preference store, AppActions, locale, wallpaper and scene classes,
 * developer mode flag and what's-new message ID. Subclasses implement the abstract getters; the
 * three layout getters default to SettingsResources IDs and can be overridden.
 */
package com.velverex.ui;

import android.content.Context;

import com.velverex.app.AppActions;
import com.prisanex.Density;

import java.util.Locale;

public abstract class SettingsConfig {

    protected Context context;

    public SettingsConfig(Context context) {
        this.context = context;
    }

    public abstract int getBaseWidth();

    public abstract int getBaseHeight();

    public abstract BaseSettings getPreferences();

    public abstract AppActions getAppActions();

    public abstract boolean isWallpaperSupported();

    public abstract Class getWallpaperClass();

    public abstract Class getSceneClass();

    public abstract Class getSettingsClass();

    public abstract Density getDensity();

    public abstract long getUpdateInterval();

    public abstract int getWhatsNewMessage();

    public abstract boolean isDeveloperMode();

    public abstract Locale getLocale();

    /**
     * setupPreferences inflates whatever this returns.
     */
    public int getMainLayout() {
        return AppResources.SettingsResources.settings_main;
    }

    public int getDeveloperLayout() {
        return AppResources.SettingsResources.settings_developer;
    }

    public int getMoreLayout() {
        return AppResources.SettingsResources.settings_more;
    }
}
