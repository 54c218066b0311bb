// Stands in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics, an analytics service no
// registry serves): hands out trackers that only log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    /** A tracker for the tracker configuration {@code configResId} (an xml resource). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

}
