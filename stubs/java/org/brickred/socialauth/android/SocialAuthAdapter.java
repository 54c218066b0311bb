// Stands in for SocialAuth for Android's SocialAuthAdapter (org.brickred.socialauth.android, not served by any
// registry; the sign-in services are not reachable). authorize() shows a small dialog in place of the provider's
// sign-in page: OK signs in with the account name typed, as an AccessGrant whose key is that name and whose
// secret is random, and reports onComplete; Cancel reports onCancel, Back onBack.
package org.brickred.socialauth.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import org.brickred.socialauth.util.AccessGrant;

import java.util.UUID;

public class SocialAuthAdapter {

    public enum Provider {
        FACEBOOK("facebook", "Facebook"),
        TWITTER("twitter", "Twitter"),
        GOOGLEPLUS("googleplus", "Google+");

        private final String name;
        private final String label;

        Provider(String name, String label) {
            this.name = name;
            this.label = label;
        }

        /** The provider's name, as onComplete's "provider" value and signOut() take it. */
        @Override
        public String toString() {
            return name;
        }
    }

    /** The provider signed in last, with its grant. */
    public static class CurrentProvider {
        private final Provider provider;
        private final AccessGrant accessGrant;

        CurrentProvider(Provider provider, AccessGrant accessGrant) {
            this.provider = provider;
            this.accessGrant = accessGrant;
        }

        public String getProviderId() {
            return provider.toString();
        }

        public AccessGrant getAccessGrant() {
            return accessGrant;
        }
    }

    private final DialogListener listener;
    private CurrentProvider currentProvider;

    public SocialAuthAdapter(DialogListener listener) {
        this.listener = listener;
    }

    /** The provider's OAuth redirect URL: no provider is reached here, so nothing uses it. */
    public void addCallBack(Provider provider, String callBack) {
    }

    public void authorize(Context context, final Provider provider) {
        final EditText accountName = new EditText(context);
        accountName.setSingleLine();
        accountName.setHint("Account name");
        new AlertDialog.Builder(context)
                .setTitle("Sign in with " + provider.label)
                .setView(accountName)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signIn(provider, accountName.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onBack();
                    }
                })
                .show();
    }

    private void signIn(Provider provider, String accountName) {
        if (accountName.isEmpty()) {
            listener.onError(new SocialAuthError("No account name given for " + provider.label, null));
            return;
        }
        AccessGrant accessGrant = new AccessGrant(accountName, UUID.randomUUID().toString().replace("-", ""));
        accessGrant.setProviderId(provider.toString());
        currentProvider = new CurrentProvider(provider, accessGrant);
        Bundle values = new Bundle();
        values.putString("provider", provider.toString());
        listener.onComplete(values);
    }

    /** Forgets the grant of the provider named, if it is the one signed in. */
    public boolean signOut(Context context, String providerName) {
        if (currentProvider == null || !currentProvider.getProviderId().equals(providerName)) return false;
        currentProvider = null;
        return true;
    }

    public CurrentProvider getCurrentProvider() {
        return currentProvider;
    }

}
