package com.telbezo.account.connect;

import android.view.View;

final class ConnectActivity$$ViewInjector$4 implements View.OnLongClickListener {
    final ConnectActivity activity;

    ConnectActivity$$ViewInjector$4(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.onFacebookLongClicked();
    }
}
