// Plain stand-in for Google's analytics tracker (Google Play services can't be had here): it
// sends nothing.
package com.google.android.gms.analytics;

/**
 * Lacks the real Tracker's send and set methods.
 */
public final class Tracker {

	Tracker() {
	}
}
