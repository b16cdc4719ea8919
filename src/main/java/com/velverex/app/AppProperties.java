/*
 * Reads the app's configuration from a Java properties file in the assets folder (myapp.properties
 * unless another path is given) into public string fields. A key that is absent leaves its field
 * null, and the rest of the code treats null as "off": AdRotator skips that provider, and
 * AppActions skips the migration check and publisher links. The no-argument constructor leaves
 * every field null.
 */
package com.velverex.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Properties;

public class AppProperties {

	private Properties properties;
	public String appType;
	public String developerName;
	public String developerEmail;
	public String migrationUrlPrefix;
	public String adMobBannerId;
	public String adMobInterstitialId;
	public String startAppBannerId;
	public String startAppFullScreenId;
	public String startAppVideoId;

	public AppProperties() {
	}

	public AppProperties(Context context) {
		this(context, "myapp.properties");
	}

	public AppProperties(Context context, String path) {
		Resources resources = context.getResources();
		AssetManager assetManager = resources.getAssets();
		Properties properties = new Properties();
		// A missing or unreadable file is ignored, leaving an empty Properties so every field ends
		// up null.
		try (InputStream inputStream = assetManager.open(path)) {
			properties.load(inputStream);
		} catch (Exception ex) {
		}
		loadFrom(properties);
	}

	private void loadFrom(Properties properties) {
		this.properties = properties;
		appType = properties.getProperty("appType");
		developerName = properties.getProperty("developerName");
		developerEmail = properties.getProperty("developerEmail");
		migrationUrlPrefix = properties.getProperty("checkMigrationURLPrefix");
		adMobBannerId = properties.getProperty("adMobBannerAdUnitId");
		adMobInterstitialId = properties.getProperty("adMobInterstitialAdUnitId");

		startAppBannerId = properties.getProperty("startAppBannerAppId");
		startAppFullScreenId = properties.getProperty("startAppFullScreenAppId");
		startAppVideoId = properties.getProperty("startAppVideoAppId");
	}
}
