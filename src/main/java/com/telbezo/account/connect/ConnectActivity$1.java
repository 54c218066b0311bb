package com.telbezo.account.connect;

import android.content.DialogInterface;

import com.telbezo.webapiclient.user.authentificate.AuthProvider;

class ConnectActivity$1 implements DialogInterface.OnClickListener {
    final ConnectActivity activity;
    final AuthProvider provider;

    ConnectActivity$1(ConnectActivity activity, AuthProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.socialAuth.signOut(activity, provider.provider.toString());
        activity.user.removeConnectedProvider(provider);
        if (activity.user.tokenProvider == provider) {
            // the removed provider was the current one, so sign out first
            activity.user.signOut();
            // then connect with another connected provider, if any
            AuthProvider otherConnectedProvider = activity.user.getOtherConnectedProvider();
            if (otherConnectedProvider != null) {
                activity.connect(otherConnectedProvider);
            }
        }
        activity.updateViews();
    }
}
