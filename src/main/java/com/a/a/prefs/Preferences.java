/*
 * Thin wrapper over SharedPreferences. Each put writes one key and commits synchronously, and each
 * get falls back to its default when reading throws, for example when the key holds another type.
 */
package com.a.a.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {
	
	private Context context;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	
	public Preferences(Context context) {
		this(context, null);
	}
	
	public Preferences(Context context, String prefsName) {
		this.context = context;
		// A null name selects the app's default preferences file; any other name opens a private
		// file of that name.
		prefs = prefsName == null ?
				PreferenceManager.getDefaultSharedPreferences(context) :
				context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	
	public Context getContext() {
		return context;
	}
	
	public void putInt(String key, int value) {
		// Each call takes a new editor, and the field keeps only the last one.
		editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public void putString(String key, String value) {
		editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public boolean getBoolean(String key, boolean defValue) {
		try {
			return prefs.getBoolean(key, defValue);
		} catch (Exception ex) {
			return defValue;
		}
	}
	
	public int getInt(String key, int defValue) {
		try {
			return prefs.getInt(key, defValue);
		} catch (Exception ex) {
			return defValue;
		}
	}
	
	public String getString(String key, String defValue) {
		try {
			return prefs.getString(key, defValue);
		} catch (Exception ex) {
			return defValue;
		}
	}
}
