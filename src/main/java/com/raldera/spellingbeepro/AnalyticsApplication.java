/*
 * Keeps a single analytics tracker for the whole app: the first getDefaultTracker call builds it
 * through GoogleAnalytics, and every later call returns that same object. The method is
 * synchronized, so two screens that ask at once still share one tracker.
 */
package com.raldera.spellingbeepro;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's application class: holds the one analytics tracker that every screen reports to.
 */
public class AnalyticsApplication extends Application {

	private static final String TRACKING_ID = "UA-00000000-0";
	private Tracker mTracker;

	/**
	 * Made on the first call and kept, so every screen and every resume shares one tracker.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
		}
		return mTracker;
	}
}
