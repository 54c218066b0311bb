/*
 * After ActiveAndroid's own start-up in super.onCreate, builds a single Google Analytics tracker
 * from the global_tracker XML configuration and hands it out through getTracker.
 */
package com.telbezo.storm;

import com.telbezo.R;

import com.activeandroid.app.Application;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class TelbezoApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
    }

    public Tracker getTracker() {
        return tracker;
    }

}
