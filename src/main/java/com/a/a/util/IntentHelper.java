/*
 * Builds intents for activities, live wallpaper, sharing, links and email, optionally starting
 * them, and posts notifications. Every builder returns its intent through startIntent, which
 * launches it only when asked and turns launch failures into a toast. Callers can therefore also
 * keep the intent for later use.
 */
package com.a.a.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.support.v4.app.NotificationCompat;

import com.app.lib.R;
import com.a.a.device.DeviceInfo;

public class IntentHelper {
	
	private Context context;
	private ToastHelper toaster;
	
	public IntentHelper(Context context) {
		this.context = context;
		toaster = new ToastHelper(context);
	}
	
	private Intent startIntent(Intent intent, boolean start) {
		if (start) {
			try {
				// NEW_TASK lets a non-Activity context, such as a service or the application,
				// start the activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception ex) {
				toaster.showShortToast(R.string.start_activity_exception);
			}
		}
		return intent;
	}
	
	public Intent getActivityIntent(Class<? extends Activity> cls, Bundle params, boolean start) {
		Intent intent =  new Intent(context, cls);
		if (params != null) {
			intent.putExtras(params);
		}
		return startIntent(intent, start);
	}
	
	public Intent getLiveWallpaperIntent(Class<? extends WallpaperService> serviceClass, boolean start) {
		// Before API 16 the direct wallpaper-preview action is not available, so the general
		// chooser is shown and serviceClass goes unused.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			return getLiveWallpaperChooserIntent(start);
		} else {
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(context, serviceClass));
			return startIntent(intent, start);
		}
	}
	
	public Intent getShareIntent(String subject, String text, String showOnlyAppIfInstalled, String title, boolean start) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		// The target package is set only when it is installed; otherwise the chooser lists every
		// app that accepts text/plain.
		if (showOnlyAppIfInstalled != null && DeviceInfo.getInstance(context).isPackageInstalled(showOnlyAppIfInstalled)) {
			shareIntent.setPackage(showOnlyAppIfInstalled);
		}
		return startIntent(Intent.createChooser(shareIntent, title), start);
	}
	
	public Intent getViewUrlIntent(String url, boolean start) {
		return startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), start);
	}
	
	public Intent getLiveWallpaperChooserIntent(boolean start) {
		return startIntent(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), start);
	}
	
	public void showNotification(int title, int text, int icon,
			boolean sound, Intent intent) {
		// Resolves both string resource ids, then delegates to the String overload.
		showNotification(context.getString(title), context.getString(text), icon, sound, intent);
	}
	
	public void showNotification(String title, String text, int icon,
			boolean sound, Intent intent) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setSmallIcon(icon);
        if (sound) mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (intent != null) {
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
			// extras with this intent's.
			mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each notification replaces the previous one posted with that id.
        notificationManager.notify(0, mBuilder.getNotification());
	}
	
	public Intent getEmailIntent(String toAddress, String subject, String text, String title, boolean start) {
		// A mailto URI limits the chooser to email apps and carries the recipient address.
		Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toAddress, null));
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		i.putExtra(Intent.EXTRA_TEXT, text);
		return startIntent(Intent.createChooser(i, title), start);
	}
}
