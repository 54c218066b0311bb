// Stands in for Crashlytics (com.crashlytics.android, a crash-reporting service no registry serves): only logs.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

    public static void start(Context context) {
        // Only logs, unlike Crashlytics, which starts crash reporting here.
        Log.d("Crashlytics", "start from " + context.getClass().getSimpleName() + " (stand-in: no reports are sent)");
    }

}
