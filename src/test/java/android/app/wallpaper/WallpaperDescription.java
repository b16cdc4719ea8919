package android.app.wallpaper;

/**
 * Empty on purpose. Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class; without
 * it WallpaperManager cannot load on SDK 35, and DeviceInfo.isLiveWallpaperSet dies with
 * NoClassDefFoundError.
 */
public class WallpaperDescription {
}
