package com.telbezo.account.connect;

import android.view.View;

final class ConnectActivity$$ViewInjector$2 implements View.OnLongClickListener {
    final ConnectActivity activity;

    ConnectActivity$$ViewInjector$2(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.onTwitterLongClicked();
    }
}
