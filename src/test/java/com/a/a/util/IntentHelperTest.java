/*
 * Exercises IntentHelper against Robolectric shadows: the notification it posts, the share chooser
 * it builds, and the toast it shows when no activity can take an intent. Each check reads back
 * what the shadows recorded, not only what the helper returns.
 */
package com.a.a.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.app.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {

	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void notificationCarriesTitleTextAutoCancelAndIntent() {
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.app.lib"));
		// Title and text are passed as resource ids; the shadow keeps the resolved strings, which
		// is why the checks compare against getString.
		new IntentHelper(context).showNotification(R.string.update_title, R.string.update_text,
				R.drawable.ic_launcher, true, market);

		List<Notification> posted = shadowOf((NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals(context.getString(R.string.update_title), shadowOf(notification).getContentTitle());
		assertEquals(context.getString(R.string.update_text), shadowOf(notification).getContentText());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// The saved intent is a separate object from the one passed in, so the pending intent is
		// matched by its data URI.
		assertEquals(market.getData(), shadowOf(notification.contentIntent).getSavedIntent().getData());
	}

	@Test
	public void shareGoesOnlyToTheNamedPackageWhenItIsInstalled() {
		IntentHelper helper = new IntentHelper(context);
		Intent chooser = helper.getShareIntent("subject", "text", "com.example.mail", "title", false);
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text", share.getStringExtra(Intent.EXTRA_TEXT));
		// While the named package is not installed, the share intent is left open to any app. Once
		// the package manager lists that package, the intent is pinned to it.
		assertNull(share.getPackage());

		PackageInfo mail = new PackageInfo();
		mail.packageName = "com.example.mail";
		shadowOf(context.getPackageManager()).installPackage(mail);
		share = helper.getShareIntent("subject", "text", "com.example.mail", "title", false)
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.example.mail", share.getPackage());
	}

	@Test
	public void anIntentThatNothingCanStartShowsAToast() {
		// With checkActivities on, starting an intent that no activity resolves fails. That
		// failure drives the helper to report it with a toast.
		shadowOf(context).checkActivities(true);
		new IntentHelper(context).getViewUrlIntent("market://details?id=com.app.lib", true);
		assertEquals(context.getString(R.string.start_activity_exception), ShadowToast.getTextOfLatestToast());
	}
}
