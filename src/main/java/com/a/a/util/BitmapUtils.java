/*
 * Decodes resources with shared options and scales bitmaps without filtering.
 */
package com.a.a.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
	
	private static int sampleSize = 0;
	
	public static Bitmap decodeResource(Context context, int resid) {
		return BitmapFactory.decodeResource(context.getResources(), resid, createOptions());
	}
	
	public static Bitmap scaleBitmap(Bitmap b, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(b, newWidth, newHeight, false);
	}
	
	private static BitmapFactory.Options createOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		// With sampleSize at 0 this is 2^0 = 1, so images decode at full size; each step up halves
		// both dimensions.
		options.inSampleSize = (int) Math.pow(2, sampleSize);
		return options;
	}
}
