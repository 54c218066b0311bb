package com.telbezo.account.connect;

import com.telbezo.R;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConnectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ConnectActivity target, Object source) {
        target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.cover = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.userName = (TextView) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.twitterIcon = (CompoundButton) finder.findRequiredView(source, R.id.twitter_icon, "field 'twitterIcon'");
        target.facebookIcon = (CompoundButton) finder.findRequiredView(source, R.id.facebook_icon, "field 'facebookIcon'");
        target.googlePlusIcon = (CompoundButton) finder.findRequiredView(source, R.id.google_plus_icon, "field 'googlePlusIcon'");
        View twitterView = finder.findRequiredView(source, R.id.twitter, "method 'onTwitterClicked' and method 'onTwitterLongClicked'");
        twitterView.setOnClickListener(new ConnectActivity$$ViewInjector$1(target));
        twitterView.setOnLongClickListener(new ConnectActivity$$ViewInjector$2(target));
        View facebookView = finder.findRequiredView(source, R.id.facebook, "method 'onFacebookClicked' and method 'onFacebookLongClicked'");
        facebookView.setOnClickListener(new ConnectActivity$$ViewInjector$3(target));
        facebookView.setOnLongClickListener(new ConnectActivity$$ViewInjector$4(target));
        View googlePlusView = finder.findRequiredView(source, R.id.google_plus, "method 'onGooglePlusClicked' and method 'onGooglePlusLongClicked'");
        googlePlusView.setOnClickListener(new ConnectActivity$$ViewInjector$5(target));
        googlePlusView.setOnLongClickListener(new ConnectActivity$$ViewInjector$6(target));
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
