/*
 * Drawing surface that sprites measure against: its size, context, readiness and length scaling.
 */
package com.prisanex;

import android.content.Context;
import android.graphics.Canvas;

public interface Scalable {
	void draw(Canvas canvas);
	void onSizeChanged();
	
	float scale(float size);
	boolean isReady();
	
	Context getContext();
	
	int getWidth();
	int getHeight();
}
