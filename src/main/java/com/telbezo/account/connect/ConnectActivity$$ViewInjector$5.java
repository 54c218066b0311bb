package com.telbezo.account.connect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConnectActivity$$ViewInjector$5 extends DebouncingOnClickListener {
    final ConnectActivity activity;

    ConnectActivity$$ViewInjector$5(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onGooglePlusClicked();
    }
}
