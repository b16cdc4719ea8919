// Stand-in for the ad SDK's AdSize, which is not served here: only the size this app names.
package com.google.android.gms.ads;

public class AdSize {

	/** The banner size that the app's banner wrapper asks for. */
	public static final AdSize g = new AdSize();
}
