// Plain stand-in for Google's ad size (Google Play services can't be had here).
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Carries no width or height, unlike Google's AdSize.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
