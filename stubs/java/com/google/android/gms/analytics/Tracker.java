// Stands in for Google Analytics' Tracker (com.google.android.gms.analytics, an analytics service no registry
// serves): logs the hits it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Only logs, unlike the real Tracker, which sends the hit to Google Analytics.
        Log.d("Tracker", "hit " + hit + " on screen " + screenName + " (stand-in: nothing is sent)");
    }

}
