/*
 * Base for interstitial ads: it holds the context and declares show, which reports its outcome
 * through the ShowListener callbacks.
 */
package com.a.a.ads;

import android.content.Context;

public abstract class InterstitialBase {
	
	protected Context context;
	
	public static interface ShowListener {
		public void onComplete();
		public void onFailure();
	}
	
	public InterstitialBase(Context context) {
		this.context = context;
	}
	
	public abstract boolean show(boolean checkLater, ShowListener listener);
}
