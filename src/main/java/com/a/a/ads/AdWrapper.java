/*
 * Base for banner ads: it holds the context, a view that subclasses fill in, and an enabled flag
 * that starts true.
 */
package com.a.a.ads;

import android.content.Context;
import android.view.View;

public abstract class AdWrapper {
	
	protected Context context;
	protected View adView;
	protected boolean enabled;
	
	public AdWrapper(Context context) {
		this.context = context;
		this.enabled = true;
	}
	
	public View getAdView() {
		return adView;
	}
}
