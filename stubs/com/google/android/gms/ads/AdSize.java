// Stand-in for the ad SDK's AdSize, which is not served here: only the size this app names.
package com.google.android.gms.ads;

public class AdSize {

	/** The banner size that the app's banner wrapper asks for: a standard banner, 320 x 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
