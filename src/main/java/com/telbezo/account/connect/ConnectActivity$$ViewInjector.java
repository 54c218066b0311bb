/*
 * Wires ConnectActivity's layout to its fields and click handlers. inject assigns the avatar,
 * cover, user name and three provider icons, then gives each provider's container view a tap
 * listener that calls the matching on...Clicked method and a long-press listener that returns the
 * matching on...LongClicked result. reset clears the six view fields only; the listeners stay
 * attached to their views.
 */
package com.telbezo.account.connect;

import com.telbezo.R;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ConnectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ConnectActivity target, Object source) {
        // Each lookup fails with the quoted description when its id is absent from the layout, so
        // a renamed id breaks here rather than later as a null field.
        target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.cover = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.userName = (TextView) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.twitterIcon = (CompoundButton) finder.findRequiredView(source, R.id.twitter_icon, "field 'twitterIcon'");
        target.facebookIcon = (CompoundButton) finder.findRequiredView(source, R.id.facebook_icon, "field 'facebookIcon'");
        target.googlePlusIcon = (CompoundButton) finder.findRequiredView(source, R.id.google_plus_icon, "field 'googlePlusIcon'");
        // The tap and long-press targets are the provider container views, not the icon buttons
        // bound above.
        View twitterView = finder.findRequiredView(source, R.id.twitter, "method 'onTwitterClicked' and method 'onTwitterLongClicked'");
        // ButterKnife's debouncing listener ignores a tap that follows too quickly on a previous
        // one, and otherwise calls doClick.
        twitterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTwitterClicked();
            }
        });
        // Returning the activity's result lets it consume the long press; the activity always
        // returns true, so the tap handler does not also fire.
        twitterView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onTwitterLongClicked();
            }
        });
        View facebookView = finder.findRequiredView(source, R.id.facebook, "method 'onFacebookClicked' and method 'onFacebookLongClicked'");
        facebookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFacebookClicked();
            }
        });
        facebookView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onFacebookLongClicked();
            }
        });
        View googlePlusView = finder.findRequiredView(source, R.id.google_plus, "method 'onGooglePlusClicked' and method 'onGooglePlusLongClicked'");
        googlePlusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGooglePlusClicked();
            }
        });
        googlePlusView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onGooglePlusLongClicked();
            }
        });
    }

    public static void reset(ConnectActivity target) {
        target.avatar = null;
        target.cover = null;
        target.userName = null;
        target.twitterIcon = null;
        target.facebookIcon = null;
        target.googlePlusIcon = null;
    }
}
