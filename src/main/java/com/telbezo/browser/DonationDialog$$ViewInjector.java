package com.telbezo.browser;

import com.telbezo.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class DonationDialog$$ViewInjector {
	public DonationDialog$$ViewInjector() {
	}
	
	public static void inject(Finder finder, DonationDialog dialog, Object source) {
		dialog.messageView = (TextView) finder.findRequiredView(source, R.id.message, "field 'message'");
		View dismissView;
		View dismissTarget = dismissView = finder.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method \'onDismissClicked\'");
		dialog.dismissView = (TextView) dismissView;
		dismissTarget.setOnClickListener(new DonationDialog$$ViewInjector$1(dialog));
	}
	
	public static void reset(DonationDialog dialog) {
		dialog.messageView = null;
		dialog.dismissView = null;
	}
}
