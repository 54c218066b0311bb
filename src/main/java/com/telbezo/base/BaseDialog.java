/*
 * Dialog with a Holo no-action-bar dialog theme that logs a screen view under its runtime class
 * name when created, and binds views and fonts whenever a layout is set.
 */
package com.telbezo.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telbezo.storm.TelbezoApplication;
import com.telbezo.utils.FontUtils;

public class BaseDialog extends Dialog {
    private Activity activity;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
        // The context must be an Activity, otherwise this cast throws; onCreate needs that
        // activity's application to reach the analytics tracker.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tracker tracker = ((TelbezoApplication) activity.getApplication()).getTracker();
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
        FontUtils.applyFonts(findViewById(android.R.id.content));
    }
}
