/*
 * Keeps one shared instance holding the first Context it is given; later getInstance calls ignore
 * their argument. setLocale changes the JVM default locale and that context's resource
 * configuration, so later resource lookups use the new locale.
 */
package com.velverex.app;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleManager {

	private static LocaleManager instance;
	private Context context;

	private LocaleManager(Context context) {
		this.context = context;
	}

	public static LocaleManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocaleManager(context);
		}
		return instance;
	}

	public void setLocale(Locale locale) {
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config,
				context.getResources().getDisplayMetrics());
	}
}
