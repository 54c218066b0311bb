package com.telbezo.account.connect;

import android.view.View;

final class ConnectActivity$$ViewInjector$6 implements View.OnLongClickListener {
    final ConnectActivity activity;

    ConnectActivity$$ViewInjector$6(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.onGooglePlusLongClicked();
    }
}
