package com.telbezo.account.connect;

import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.user.retrieve.UserRetrieveRequest;

class ConnectActivity$2$1 extends OnResponseListener<Void> {
    final ConnectActivity$2 parent;

    ConnectActivity$2$1(ConnectActivity$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void response) {
        // re-retrieve fresh user data
        new UserRetrieveRequest(parent.activity, new ConnectActivity$2$1$1(this), true).run();
    }
}
