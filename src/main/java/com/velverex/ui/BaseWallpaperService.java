/*
 * Live wallpaper service whose engine hands each callback to a ViewDelegate built by the subclass.
 * Size changes re-run init, while drawing, touch and per-tick updates pass straight through. The
 * engine takes its tick interval, base size and density from the subclass's settings config.
 */
package com.velverex.ui;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.prisanex.Scalable;
import com.prisanex.ScalingWallpaperService;

public abstract class BaseWallpaperService extends ScalingWallpaperService {

	protected abstract SettingsConfig createSettings();

	protected abstract ViewDelegate createWallpaper(Scalable parent);

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	protected class WallpaperEngine extends ScalingEngine {

		protected ViewDelegate wallpaper;

		protected WallpaperEngine() {
			// createSettings is called once for each value read, so every call should return a
			// config with the same size, density and interval.
			super(createSettings().getUpdateInterval());
			setBaseSize(createSettings().getBaseWidth(), createSettings()
					.getBaseHeight(), createSettings().getDensity());
			wallpaper = createWallpaper(this);
		}

		@Override
		public void onSizeChanged() {
			wallpaper.init();
		}

		@Override
		public void draw(Canvas canvas) {
			wallpaper.draw(canvas);
		}

		@Override
		public void dispatchTouch(MotionEvent event) {
			wallpaper.onTouch(event);
		}

		@Override
		public void update() {
			// Runs each engine tick. In ScrollingWallpaper this is where the image moves.
			wallpaper.update();
		}
	}
}
