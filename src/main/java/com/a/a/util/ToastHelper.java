/*
 * Shows short or long toasts from string resources.
 */
package com.a.a.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
	
	private Context context;
	
	public ToastHelper(Context context) {
		this.context = context;
	}
	
	private void showToast(final String message, final int duration) {
		// An Activity context posts to its UI thread, so toasts can be requested from background
		// threads; other contexts show the toast on the calling thread.
		if (context instanceof Activity) {
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, message, duration).show();
				}
			});
		} else {
			Toast.makeText(context, message, duration).show();
		}
	}
	
	public void showShortToast(int resid) {
		String message = context.getString(resid);
		showToast(message, Toast.LENGTH_SHORT);
	}
	
	public void showLongToast(int resid) {
		String message = context.getString(resid);
		showToast(message, Toast.LENGTH_LONG);
	}
}
