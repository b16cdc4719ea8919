/*
 * Gathers the app-level actions around one Context: store links, sharing, rating, feedback email,
 * update and migration checks, and the one-time what's-new dialog. The constructor builds its
 * parts in order: properties (loaded from the assets file when none are passed), the
 * AppPreferences store that reads the version back through this object, an AdRotator only for
 * Activity contexts, and StoreLinks from the developer name and email. Update checks download the
 * public store page, compare its listed version with the installed versionName, and on a mismatch
 * post a notification that opens the store.
 */
package com.velverex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.a.a.device.DeviceInfo;
import com.a.a.util.AppException;
import com.a.a.util.DateCalendar;
import com.a.a.util.IntentHelper;
import com.a.a.util.TextDownloader;
import com.a.a.util.ToastHelper;

public class AppActions {

	private Context context;
	private ToastHelper toaster;
	private IntentHelper intentHelper;
	private DeviceInfo deviceInfo;
	private AppProperties properties;
	private AppPreferences updateStore;
	private AdRotator adRotator;
	private StoreLinks storeLinks;

	public AppActions(Context context) {
		this(context, null);
	}

	public AppActions(Context context, AppProperties properties) {
		this.context = context;
		this.toaster = new ToastHelper(context);
		this.intentHelper = new IntentHelper(context);
		this.deviceInfo = DeviceInfo.getInstance(context);
		if (properties == null) {
			properties = new AppProperties(context);
		}
		this.properties = properties;
		// AppPreferences calls getContext on this object in its constructor and later reads the
		// version code through it, so it is built after the context is set.
		this.updateStore = new AppPreferences(this);
		// With any other context getAdRotator returns null.
		if (context instanceof Activity) {
			this.adRotator = new AdRotator(this);
		}
		this.storeLinks = new StoreLinks(properties.developerName,
				properties.developerEmail);
	}

	private void showWhatsNewDialog(String message) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(context.getString(R.string.whats_new_title));
		alert.setMessage(message);
		alert.setPositiveButton(context.getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alert.show();
	}

	public Context getContext() {
		return this.context;
	}

	/**
	 * With now true, the check is skipped when one already ran on the same calendar day; with
	 * false, it always runs. The time is saved before the downloads start, so a failed or unparsed
	 * download still counts as today's check.
	 */
	public void checkForUpdates(final int drawableId, boolean now) {

		DateCalendar currentDate = new DateCalendar();
		if (now) {
			DateCalendar lastCheck = updateStore.getLastUpdateCheck();
			if (lastCheck.isSameDay(currentDate)) {
				return;
			}
		}

		updateStore.saveUpdateCheckTime();
		// reads the current version from the store page and notifies when it differs from the installed one
		TextDownloader.download(getWebUrl(), new TextDownloader.DownloadListener() {

					@Override
					public void onError(Exception e) {
					}

					@Override
					public void onSuccess(String result) {
						try {
							// The version is the text between this marker and the next closing
							// span tag, trimmed. A page with the marker followed by " 2.1 </span>"
							// yields "2.1" and notifies unless versionName is exactly "2.1". A
							// missing marker or tag does nothing, and any exception is swallowed.
							String htmlPrefix = "Current Version</div><span class=\"htlgb\"><div><span class=\"htlgb\">";
							int verIdx = result.indexOf(htmlPrefix);
							if (verIdx < 0) {
								return;
							}

							result = result.substring(verIdx);
							result = result.replace(htmlPrefix, "");
							verIdx = result.indexOf("</span>");
							if (verIdx < 0) {
								return;
							}

							result = result.substring(0, verIdx);
							result = result.trim();

							if (!getPackageInfo().versionName.equals(result)) {
								Intent intent = intentHelper
										.getViewUrlIntent(getMarketUrl(), false);
								intentHelper.showNotification(
										R.string.update_title, R.string.update_text,
										drawableId, true, intent);
							}
						} catch (Exception e) {
						}
					}
				});

		if (getMigrationUrl() != null) {
			// The body is taken as a package name; any successful download posts a notification
			// opening that package's store page.
			TextDownloader.download(getMigrationUrl(), new TextDownloader.DownloadListener() {

						@Override
						public void onError(Exception e) {
						}

						@Override
						public void onSuccess(String packageName) {

							try {
								packageName = "market://details?id="
										+ packageName.trim();
								Intent intent = intentHelper.getViewUrlIntent(
										packageName, false);
								intentHelper.showNotification(
										R.string.migrate_title, R.string.migrate_text,
										drawableId, true, intent);
							} catch (Exception e) {
							}
						}
					});
		}
	}

	public void shareText(String subject, String text) {
		// A blank subject becomes the app name. The store web URL goes after the text and a blank
		// line, or stands alone when the text is blank.
		if (subject == null || subject.trim().equals("")) {
			subject = getAppName();
		}

		if (text == null || text.trim().equals("")) {
			text = getWebUrl();
		} else {
			text += "\n\n" + getWebUrl();
		}

		intentHelper.getShareIntent(subject, text, null,
				context.getString(R.string.share_chooser_title), true);
	}

	public void checkUpdatesWithDefaults(boolean silent) {
		checkForUpdates(R.drawable.ic_launcher, true);
	}

	public boolean showMessage(int resourceId) {
		return showWhatsNew(context.getString(resourceId));
	}

	/**
	 * shouldShowWhatsNew stores the current version as it checks, so this returns true only on the
	 * first call after the version code rises, even when a blank message shows no dialog.
	 */
	public boolean showWhatsNew(String message) {
		if (shouldShowWhatsNew()) {
			if (!message.trim().equals(""))
				showWhatsNewDialog(message);
			return true;
		}
		return false;
	}

	/**
	 * Throws AppException when the helper was built with a context that is not an Activity.
	 */
	public Activity getActivity() {
		if (!(context instanceof Activity)) {
			throw new AppException();
		}
		return (Activity) context;
	}

	public AppProperties getProperties() {
		return properties;
	}

	public AdRotator getAdRotator() {
		return adRotator;
	}

	public AppPreferences getUpdateStore() {
		return updateStore;
	}

	/**
	 * Spaces become "+", e.g. "Foo Bar" gives pub:Foo+Bar; returns null when no developer name is
	 * configured.
	 */
	public String getPublisherUrl() {
		if (storeLinks.getDeveloperName() == null) {
			return null;
		}
		return "https://play.google.com/store/search?q=pub:"
				+ storeLinks.getDeveloperName().replace(" ", "+");
	}

	public String getPublisherMarketUrl() {
		if (storeLinks.getDeveloperName() == null) {
			return null;
		}
		return "market://search?q=pub:"
				+ storeLinks.getDeveloperName().replace(" ", "+");
	}

	public String getWebUrl() {
		return "https://play.google.com/store/apps/details?id="
				+ getPackageName();
	}

	public String getMarketUrl() {
		return "market://details?id=" + getPackageName();
	}

	public String getPackageName() {
		return context.getPackageName();
	}

	/**
	 * When the package is not found, an empty PackageInfo comes back, so versionCode reads 0 and
	 * versionName null.
	 */
	public PackageInfo getPackageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			return new PackageInfo();
		}
	}

	public int getVersionCode() {
		return getPackageInfo().versionCode;
	}

	public String getVersionName() {
		return getPackageInfo().versionName;
	}

	public String getAppName() {
		return getPackageInfo().applicationInfo.loadLabel(
				context.getPackageManager()).toString();
	}

	/**
	 * Matching ignores case; a missing or unrecognized appType reads as an app.
	 */
	public String getAppType() {
		if (properties.appType == null) {
			return context.getString(R.string.app_type_app);
		}

		if (properties.appType.toUpperCase().equals("LWP")) {
			return context.getString(R.string.app_type_live_wallpaper);
		}

		if (properties.appType.toUpperCase().equals("GAME")) {
			return context.getString(R.string.app_type_game);
		}

		if (properties.appType.toUpperCase().equals("BOOK")) {
			return context.getString(R.string.app_type_book);
		}

		return context.getString(R.string.app_type_app);
	}

	/**
	 * Null when no prefix is configured, which turns the migration check off.
	 */
	public String getMigrationUrl() {
		if (properties.migrationUrlPrefix == null) {
			return null;
		}
		return properties.migrationUrlPrefix + getPackageName();
	}

	public void openPublisherPage() {
		if (storeLinks.getDeveloperName() == null) {
			return;
		}

		String url = null;
		// The market: scheme is used only when the Play Store package is installed; otherwise the
		// https store page is opened.
		if (deviceInfo.isPackageInstalled("com.android.vending"))
			url = getPublisherMarketUrl();
		else
			url = getPublisherUrl();

		intentHelper.getViewUrlIntent(url, true);
	}

	public void rateApp() {
		String url = null;
		if (deviceInfo.isPackageInstalled("com.android.vending"))
			url = getMarketUrl();
		else
			url = getWebUrl();

		intentHelper.getViewUrlIntent(url, true);
	}

	public void shareApp() {
		shareText(
				null,
				context.getString(R.string.share_content).replace(
						"@appType", getAppType().toLowerCase()));

	}

	public void sendFeedback() {
		// The body starts with a block between dashed lines listing the version name, Android SDK
		// level, brand, model and tablet or phone, then a blank line for the user's text.
		String message = "";
		message += "--------------------\n"
				+ context.getString(R.string.feedback_app_version)
				+ getVersionName() + "\n";
		message += context.getString(R.string.feedback_android_version)
				+ Build.VERSION.SDK_INT + "\n";
		message += context.getString(R.string.feedback_device)
				+ Build.BRAND + " " + Build.MODEL + " ("
				+ (deviceInfo.isTablet() ? "Tablet" : "Phone")
				+ ")\n--------------------\n\n";
		intentHelper.getEmailIntent(storeLinks.getDeveloperEmail(),
				context.getString(R.string.feedback_subject) + getAppName(),
				message, context.getString(R.string.feedback_chooser_title), true);
	}

	public void showUpdateCheck() {
		checkUpdatesWithDefaults(true);
	}

	/**
	 * Example: stored 0 (first run or after resetLastKnownVersion) with version code 5 returns
	 * true and stores 5; the next call compares 5 with 5 and returns false.
	 */
	public boolean shouldShowWhatsNew() {
		int lastVersion = updateStore.getLastKnownVersion();
		int currentVersion = getVersionCode();
		updateStore.saveLastKnownVersion();

		return lastVersion < currentVersion;
	}

	/**
	 * Declining shows a toast and opens the feedback email; accepting shows a thanks toast and
	 * opens the store listing.
	 */
	public void showRateDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setMessage(
				context.getString(R.string.rate_question).replace(
						"@appType", getAppType().toLowerCase()))
						.setNegativeButton(R.string.rate_negative,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										toaster.showLongToast(R.string.rate_why);
										sendFeedback();
									}
								})
						.setPositiveButton(R.string.rate_positive,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										toaster.showLongToast(R.string.rate_thanks);
										rateApp();
									}
								});
		alert.show();
	}
}
