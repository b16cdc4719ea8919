package com.velverex.ui;

import android.content.Context;

import com.a.a.prefs.Preferences;

/**
 * Preference store that SettingsConfig.getPreferences returns. SettingsActivity calls prepare once
 * in onCreate, before any other setup.
 */
public abstract class BaseSettings extends Preferences {

    protected BaseSettings(Context context) {
        super(context);
    }

    public abstract void prepare();
}
