/*
 * Base for live wallpapers whose engines draw a scaled scene. While visible, each engine redraws
 * on a Handler loop every frameDelay milliseconds, calling the subclass's update and then draw on
 * the locked surface canvas. Size and scaling come from a ScaleHelper, which setBaseSize must
 * prepare before sprites are built against the engine. Touches are passed by reflection to the
 * engine's TouchReceiver fields.
 */
package com.prisanex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.a.a.device.DeviceInfo;

public abstract class ScalingWallpaperService extends WallpaperService {
	public abstract class ScalingEngine extends Engine implements Scalable {
		/**
		 * The Handler binds to the looper of the thread that constructs the engine, and
		 * drawRunnable runs there.
		 */
		Handler handler = new Handler();
		Runnable drawRunnable = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};
		
		ScaleHelper scaler = new ScaleHelper(this, ScalingWallpaperService.this);
		
		long frameDelay;
		boolean visible;
		int format;

		public ScalingEngine(long frameDelay) {
			this.frameDelay = frameDelay;
		}
		
		@Override
		public float scale(float size) {
			return scaler.scale(size);
		}
		
		public void setBaseSize(int width, int height, Density inputDensity) {
			scaler.setBaseSize(width, height, inputDensity);
		}

		public void dispatchTouch(MotionEvent event) {
			scaler.dispatchTouch(event);
		}
		
		public abstract void update();
		
		@Override
		public boolean isReady() {
			return scaler.isReady();
		}
		
		void drawFrame() {
			// Clearing any pending post first keeps at most one frame scheduled, since
			// onVisibilityChanged also calls drawFrame directly; the next frame is posted before
			// drawing, so only visibility stops the loop.
			handler.removeCallbacks(drawRunnable);
			if (visible) 
				handler.postDelayed(drawRunnable, frameDelay);
			SurfaceHolder surfaceHolder = getSurfaceHolder();

			// Swap the surface size when it does not match the current orientation code
			int rotation = DeviceInfo.getInstance(ScalingWallpaperService.this).getRotationCode();
			// Portrait codes expect width <= height, landscape codes height <= width. On a
			// mismatch the stored size is swapped and this frame is skipped.
			if ((rotation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					|| rotation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
					&& scaler.width > scaler.height
					|| (rotation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					|| rotation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
					&& scaler.height > scaler.width) {
				// Feeding the swapped size through onSurfaceChanged updates the scaler and fires
				// onSizeChanged; the next frame, already posted when visible, draws at the
				// corrected size.
				onSurfaceChanged(surfaceHolder, format, scaler.height, scaler.width);
				return;
			}
			
			Canvas canvas = null;
			try {
				// lockCanvas can return null, for example when the surface is not ready, and then
				// the frame is skipped.
				canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					update();
					draw(canvas);
				}
			} finally {
				// Unlocking in finally releases the canvas even when update or draw throws.
				if (canvas != null) {
					try {
						surfaceHolder.unlockCanvasAndPost(canvas);
					} catch (IllegalArgumentException e) {
						
					}
				}
			}
		}

		@Override
		public Context getContext() {
			return scaler.getContext();
		}

		@Override
		public int getWidth() {
			return scaler.getWidth();
		}

		@Override
		public int getHeight() {
			return scaler.getHeight();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// An unchanged size returns early, so there is no rescaling and no repeated
			// onSizeChanged call.
			if (scaler.width == width && scaler.height == height)
				return;
				
			super.onSurfaceChanged(holder, format, width, height);
			this.format = format;
			scaler.setSize(width, height);
			onSizeChanged();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing visible stops drawFrame from reposting itself once the surface is gone.
			visible = false;
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			dispatchTouch(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Becoming visible starts the loop at once; hiding cancels the pending frame.
			this.visible = visible;
			if(visible) 
				drawFrame();
			else 
				handler.removeCallbacks(drawRunnable);
		}
	}
}
