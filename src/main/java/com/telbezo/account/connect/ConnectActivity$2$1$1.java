package com.telbezo.account.connect;

import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.user.retrieve.UserRetrieveResponse;

class ConnectActivity$2$1$1 extends OnResponseListener<UserRetrieveResponse> {
    final ConnectActivity$2$1 parent;

    ConnectActivity$2$1$1(ConnectActivity$2$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(UserRetrieveResponse responseObject) {
        parent.parent.activity.updateViews();
    }
}
