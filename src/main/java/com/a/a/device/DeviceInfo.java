/*
 * Device queries behind a process-wide singleton: screen size class, live-wallpaper state, package
 * presence and the current screen orientation. Each method reads system services through the
 * context kept by the first getInstance call.
 */
package com.a.a.device;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class DeviceInfo {
	
	private static DeviceInfo instance;
	private Context context;
	
	private DeviceInfo(Context context) {
		this.context = context;
	}
	
	/**
	 * Later calls ignore their context argument and reuse the first one, so an Activity passed
	 * here stays referenced for the life of the process.
	 */
	public static DeviceInfo getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}
	
	/**
	 * Computes the diagonal in inches from pixels over dpi on each axis; the int-by-float division
	 * keeps the fraction. Example: 1200x1920 px at 240 dpi gives 5 and 8 inches, and sqrt(25+64) ≈
	 * 9.4, so the result is true.
	 */
	public boolean isTablet() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);
		return screenInches >= 7;
	}
	
	public boolean isLiveWallpaperSet(Class<? extends WallpaperService> serviceClass) {
		WallpaperManager wpm = WallpaperManager.getInstance(context);
		WallpaperInfo wpi = wpm.getWallpaperInfo();
		if (wpi != null) {
			// A null class asks whether any live wallpaper is active; otherwise the active
			// component must match this package's service class.
			if (serviceClass == null) {
				return true;
			} else {
				ComponentName liveWallpaper = wpi.getComponent();
				ComponentName myWallpaper = new ComponentName(context, serviceClass);
				return liveWallpaper.equals(myWallpaper);
			}
		} else {
			return false;
		}
	}
	
	public boolean isPackageInstalled(String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean isInstalled;
		// Any failure, including NameNotFoundException for a missing package, counts as not
		// installed.
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			isInstalled = true;
		} catch (Exception ex) {
			isInstalled = false;
		}
		return isInstalled;
	}
	
	// Maps the current display rotation to a screen orientation, taking the device's natural orientation into account
	public int getRotationCode() {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		int rot = display.getRotation();
		int orientation;
		int width  = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		// True when the device's natural orientation is portrait: tall at 0 or 180 degrees, or
		// wide at 90 or 270. Otherwise the else branch treats the natural orientation as
		// landscape, so a tablet turned 90 degrees and standing tall maps to PORTRAIT.
		if (((rot == Surface.ROTATION_0 || rot == Surface.ROTATION_180) &&
			height > width) ||
			((rot == Surface.ROTATION_90 || rot == Surface.ROTATION_270) &&
			width > height))
		{
			switch(rot) {
				case Surface.ROTATION_0:
					orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_90:
					orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_180:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				case Surface.ROTATION_270:
					orientation =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				default:
					orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;				
			}
		} else {
			switch(rot) {
				case Surface.ROTATION_0:
					orientation =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_90:
					orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_180:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				case Surface.ROTATION_270:
					orientation =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				default:
					orientation =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;                
			}
		}
		return orientation;  
	}
}
