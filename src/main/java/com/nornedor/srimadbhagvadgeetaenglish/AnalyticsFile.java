/*
 * Runs once per process before any screen opens. onCreate seeds each missing bookmark file with
 * "0". getTracker builds an analytics tracker the first time a TrackerName is asked for, then
 * returns that same tracker on every later call.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * The application: holds the analytics trackers, and on start gives the bookmark screens the four
 * files they read, holding "0" (no bookmark saved) when absent.
 */
public class AnalyticsFile extends Application {

	// The Google Analytics property id
	private static final String PROPERTY_ID = "UA-00000000-0";

	public enum TrackerName {
		APP_TRACKER, // Tracker used only in this app.
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	@Override
	public void onCreate() {
		super.onCreate();
		for (String file : new String[] { "chapternumber", "chaptertitle", "shlokanum", "shlokaname" }) {
			// Only a missing file is written, so bookmarks saved in earlier runs survive a
			// restart.
			if (!getFileStreamPath(file).exists()) {
				try {
					FileOutputStream outputStream = openFileOutput(file, MODE_PRIVATE);
					outputStream.write("0".getBytes());
					outputStream.close();
				} catch (IOException e) {
					// A failed write is only printed: that file stays missing and start-up goes
					// on.
					e.printStackTrace();
				}
			}
		}
	}

	/** Each tracker is made once and kept. */
	synchronized Tracker getTracker(TrackerName trackerId) {
		// The method is synchronized, so two threads asking at once still make just one tracker
		// per name.
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}
}
