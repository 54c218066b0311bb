package com.telbezo.account.connect;

import com.telbezo.browseroptions.bookmarks.BookmarksSync;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.user.authentificate.AuthProvider;
import com.telbezo.webapiclient.user.authentificate.AuthenticatedUserResponse;
import com.telbezo.webapiclient.user.setprimary.SetPrimaryRequest;

class ConnectActivity$2 extends OnResponseListener<AuthenticatedUserResponse> {
    final ConnectActivity activity;
    final AuthProvider provider;
    final String sessionToken;

    ConnectActivity$2(ConnectActivity activity, AuthProvider provider, String sessionToken) {
        this.activity = activity;
        this.provider = provider;
        this.sessionToken = sessionToken;
    }

    @Override
    public void onSuccess(AuthenticatedUserResponse response) {
        // set the authenticated provider as the primary one
        new SetPrimaryRequest(activity, provider, sessionToken, new ConnectActivity$2$1(this)).run();

        // sync the bookmarks
        BookmarksSync.uploadNewBookmarks(activity);
    }
}
