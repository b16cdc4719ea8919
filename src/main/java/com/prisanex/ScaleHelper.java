/*
 * Holds the scale factors for a Scalable owner. setBaseSize fixes the design size and the ratio of
 * device density to design density. setSize records the real surface size and derives per-axis
 * factors from it, and scale maps design lengths to pixels through the ratio and the vertical
 * factor. Touches are forwarded to the owner's TouchReceiver fields.
 */
package com.prisanex;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

class ScaleHelper implements Scalable {
	float targetScale, density, ratio;
	int baseWidth, baseHeight, width, height;
	float scaleX, scaleY;
	
	Scalable owner;
	Context context;
	boolean initialized = false;
	
	ScaleHelper(Scalable owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public float scale(float size) {
		return size * ratio * scaleY;
	}
	
	@Override
	public void onSizeChanged() {}
	
	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		// Example: a 1080x1920 design at XXHDPI on a device of density 2.0 gives ratio 2/3, so the
		// design maps to 720x1280, and a 720-wide surface gives scaleX 1.
		scaleX = width / (baseWidth * ratio);
		scaleY = height / (baseHeight * ratio);
		
		// A zero base size, or a call before setBaseSize, gives zero, NaN or infinity here; those
		// fall back to 1.
		if (scaleX == 0f || Float.isNaN(scaleX) || Float.isInfinite(scaleX)) scaleX = 1f; 
		if (scaleY == 0f || Float.isNaN(scaleY) || Float.isInfinite(scaleY)) scaleY = 1f;
	}
	
	public void setBaseSize(int baseWidth, int baseHeight, Density inputDensity) {
		if(baseWidth < 0 || baseHeight < 0)
			throw new IllegalArgumentException("Base width & height must be >= 0");
		density = context.getResources().getDisplayMetrics().density;
		targetScale = inputDensity == Density.NODPI ? density : inputDensity.getScale();
		ratio = density / targetScale;
		
		this.baseWidth = baseWidth;
		this.baseHeight = baseHeight;
		initialized = true;
	}
	
	@Override
	public void draw(Canvas canvas) {}
	
	public void dispatchTouch(MotionEvent event) {
		TouchReceiver.TouchDispatcher.dispatch(owner, event);
	}
	
	@Override
	public boolean isReady() {
		return initialized;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
