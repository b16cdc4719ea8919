/*
 * Stacks a new preference list over an optional ad view in a vertical layout and returns that
 * root, ready to be set as a screen's content view.
 */
package com.velverex.common.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Builds a settings screen's content view: the preference list, and below it the ad view when
 * there is one.
 */
public class ContentLayout {

	private Activity activity;

	private ContentLayout(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Each call builds a new instance; nothing is cached between calls.
	 */
	public static ContentLayout getInstance(Activity activity) {
		return new ContentLayout(activity);
	}

	public View wrap(View adView) {
		LinearLayout rootLayout = new LinearLayout(activity);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		ListView mListView = new ListView(activity);
		// PreferenceActivity looks up its list by android.R.id.list.
		mListView.setId(android.R.id.list);
		// A height of 0 with weight 1 makes the list take whatever height the ad view leaves, so a
		// long list cannot push the ad off the bottom.
		rootLayout.addView(mListView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		if (adView != null) {
			rootLayout.addView(adView);
		}
		return rootLayout;
	}
}
