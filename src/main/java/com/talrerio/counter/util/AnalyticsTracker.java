/*
 * Writes events and errors to the Android log under the AnalyticsTracker tag, events at info level
 * and errors at error level.
 */
package com.talrerio.counter.util;

import android.util.Log;

public final class AnalyticsTracker {

    public static final AnalyticsTracker instance = new AnalyticsTracker();

	private AnalyticsTracker() {
	}

	public final void trackEvent(String eventName) {
		Log.i("AnalyticsTracker", eventName);
	}

	public final void trackError(String errorMessage) {
		Log.e("AnalyticsTracker", errorMessage);
	}
}
