// Stand-in for the Google Analytics SDK, which is served nowhere: one Tracker per tracking id.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;
    private final HashMap<String, Tracker> trackers = new HashMap<>();

    /**
     * Context is unused here; the SDK keeps its application context.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker getTracker(String trackingId) {
        return trackers.computeIfAbsent(trackingId, Tracker::new);
    }
}
