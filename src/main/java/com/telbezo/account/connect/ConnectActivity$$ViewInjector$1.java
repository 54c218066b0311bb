package com.telbezo.account.connect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConnectActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final ConnectActivity activity;

    ConnectActivity$$ViewInjector$1(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTwitterClicked();
    }
}
