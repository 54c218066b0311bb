/*
 * Shows the signed-in user and lets them link or unlink Twitter, Facebook and Google+ accounts
 * through SocialAuth. A tap starts authorization; on success onComplete builds a session token and
 * starts a request chain in which each listener launches the next: authenticate, then set that
 * provider primary and upload new bookmarks, then fetch the user again, then refresh the screen. A
 * long press asks to unlink; if the unlinked provider held the token, the user is signed out and
 * another linked provider is authorized. updateViews redraws from the shared user after each step.
 */
package com.telbezo.account.connect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.base.BaseActivity;
import com.telbezo.browseroptions.bookmarks.BookmarksSync;
import com.telbezo.model.User;
import com.telbezo.model.UserProfileItem;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.user.authentificate.AuthProvider;
import com.telbezo.webapiclient.user.authentificate.AuthenticateRequest;
import com.telbezo.webapiclient.user.authentificate.AuthenticatedUserResponse;
import com.telbezo.webapiclient.user.retrieve.UserRetrieveRequest;
import com.telbezo.webapiclient.user.retrieve.UserRetrieveResponse;
import com.telbezo.webapiclient.user.setprimary.SetPrimaryRequest;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.util.AccessGrant;

/**
 * The activity, that enables the users to connect (or disconnect) social networks.
 */
public class ConnectActivity extends BaseActivity implements DialogListener {

    ImageView avatar;
    View cover;
    TextView userName;
    CompoundButton twitterIcon;
    CompoundButton facebookIcon;
    CompoundButton googlePlusIcon;

    SocialAuthAdapter socialAuth;
    User user;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connect);

        // additional configs for google plus
        socialAuth = new SocialAuthAdapter(this);
        // Registers the Google+ callback URL from resources on the adapter before any authorize
        // call uses it.
        socialAuth.addCallBack(SocialAuthAdapter.Provider.GOOGLEPLUS, getString(R.string.google_plus_callback_url));

        // setup
        user = User.get();
        // updateViews reads the view fields that ConnectActivity$$ViewInjector.inject assigns, so
        // they must be bound by this point.
        updateViews();
    }

    final void updateViews() {

        // user
        Picasso.with(this).load(user.avatarUrl).placeholder(R.drawable.user).into(avatar);
        userName.setText(UserProfileItem.getUserName());

        // buttons
        twitterIcon.setEnabled(user.isProviderConnected(AuthProvider.TWITTER));
        facebookIcon.setEnabled(user.isProviderConnected(AuthProvider.FACEBOOK));
        googlePlusIcon.setEnabled(user.isProviderConnected(AuthProvider.GOOGLEPLUS));
        twitterIcon.setChecked(user.tokenProvider == AuthProvider.TWITTER);
        facebookIcon.setChecked(user.tokenProvider == AuthProvider.FACEBOOK);
        googlePlusIcon.setChecked(user.tokenProvider == AuthProvider.GOOGLEPLUS);
    }

//*********************
//* click callbacks
//*********************

    void onTwitterClicked() {
        connect(AuthProvider.TWITTER);
    }

    void onFacebookClicked() {
        connect(AuthProvider.FACEBOOK);
    }

    void onGooglePlusClicked() {
        connect(AuthProvider.GOOGLEPLUS);
    }

    boolean onTwitterLongClicked() {
        confirmDisconnect(AuthProvider.TWITTER);
        return true;
    }

    boolean onFacebookLongClicked() {
        confirmDisconnect(AuthProvider.FACEBOOK);
        return true;
    }

    boolean onGooglePlusLongClicked() {
        confirmDisconnect(AuthProvider.GOOGLEPLUS);
        return true;
    }

//****************
//* logic
//****************

    final void connect(AuthProvider provider) {
        // Authorization starts only for a provider other than the current token holder, so tapping
        // the checked icon does nothing.
        if (user.tokenProvider == null || provider != user.tokenProvider) {
            socialAuth.authorize(this, provider.provider);
        }
    }

    private void confirmDisconnect(final AuthProvider provider) {
        // Unlinked providers get no dialog, so a long press on them is consumed without effect.
        if (user.isProviderConnected(provider)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.confirm_disconnect)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DisconnectClickListener(this, provider))
                    .show();
        }
    }

//***********************
//* social auth callbacks
//***********************

    /**
     * Called when the authentication completed successfully.
     */
    @Override
    public void onComplete(Bundle values) {
        AuthProvider provider = AuthProvider.fromProviderName(values.getString("provider"));
        AccessGrant accessGrant = socialAuth.getCurrentProvider().getAccessGrant();
        // The token is the grant key, followed by a space and the secret when the grant has one:
        // key abc with secret xyz gives "abc xyz", and a key alone gives "abc".
        final String sessionToken = accessGrant.getKey() + (accessGrant.getSecret() != null ? " " + accessGrant.getSecret() : "");
        // The same token travels down the listener chain so that SetPrimaryRequest can reuse it
        // once authentication succeeds.
        new AuthenticateRequest(ConnectActivity.this, provider, sessionToken, new AuthenticateListener(this, provider, sessionToken)).run();
    }

    /**
     * Cancel, back and error from SocialAuth leave the user data and the views unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onError(SocialAuthError error) {
    }

    static class DisconnectClickListener implements DialogInterface.OnClickListener {
        final ConnectActivity activity;
        final AuthProvider provider;

        DisconnectClickListener(ConnectActivity activity, AuthProvider provider) {
            this.activity = activity;
            this.provider = provider;
        }

        public void onClick(DialogInterface dialog, int which) {
            activity.socialAuth.signOut(activity, provider.provider.toString());
            activity.user.removeConnectedProvider(provider);
            // When the unlinked provider held the token, the user is signed out and another linked
            // provider, if any, is authorized; that authorization refreshes the screen again
            // through the onComplete chain.
            if (activity.user.tokenProvider == provider) {
                // the removed provider was the current one, so sign out first
                activity.user.signOut();
                // then connect with another connected provider, if any
                AuthProvider otherConnectedProvider = activity.user.getOtherConnectedProvider();
                if (otherConnectedProvider != null) {
                    activity.connect(otherConnectedProvider);
                }
            }
            // Runs at once, before any reconnect finishes, so the icons show the removal
            // immediately.
            activity.updateViews();
        }
    }

    static class AuthenticateListener extends OnResponseListener<AuthenticatedUserResponse> {
        final ConnectActivity activity;
        final AuthProvider provider;
        final String sessionToken;

        AuthenticateListener(ConnectActivity activity, AuthProvider provider, String sessionToken) {
            this.activity = activity;
            this.provider = provider;
            this.sessionToken = sessionToken;
        }

        /**
         * Sets this provider primary with the session token from onComplete and uploads new
         * bookmarks; the screen refresh waits for the two later requests.
         */
        @Override
        public void onSuccess(AuthenticatedUserResponse response) {
            // set the authenticated provider as the primary one
            new SetPrimaryRequest(activity, provider, sessionToken, new SetPrimaryListener(this)).run();

            // sync the bookmarks
            BookmarksSync.uploadNewBookmarks(activity);
        }
    }

    static class SetPrimaryListener extends OnResponseListener<Void> {
        /**
         * Kept so that the next listener can reach the activity through parent.activity.
         */
        final AuthenticateListener parent;

        SetPrimaryListener(AuthenticateListener parent) {
            this.parent = parent;
        }

        /**
         * Retrieval starts only after the set-primary call succeeds, so the two requests never run
         * out of order.
         */
        @Override
        public void onSuccess(Void response) {
            // re-retrieve fresh user data
            new UserRetrieveRequest(parent.activity, new UserRetrieveListener(this), true).run();
        }
    }

    static class UserRetrieveListener extends OnResponseListener<UserRetrieveResponse> {
        final SetPrimaryListener parent;

        UserRetrieveListener(SetPrimaryListener parent) {
            this.parent = parent;
        }

        @Override
        public void onSuccess(UserRetrieveResponse responseObject) {
            // Walks the parent chain back to the activity and redraws; updateViews reads the user
            // field assigned in onCreate.
            parent.parent.activity.updateViews();
        }
    }
}
