/*
 * Density buckets with scale factors; NODPI's zero makes ScaleHelper use the device density.
 */
package com.prisanex;

public enum Density {
	NODPI(0f), LDPI(0.75f), MDPI(1.0f), HDPI(1.5f), XHDPI(2.0f), XXHDPI(3.0f), XXXHDPI(4.0f);
	
	private float scale;
	
	private Density(float scale) {
		this.scale = scale;
	}
	
	public float getScale() {
		return scale;
	}
}
