/*
 * Binds the donation dialog's message and dismiss views from a layout source onto the dialog's
 * package-private fields, and routes clicks on the dismiss view to onDismissClicked; reset sets
 * both fields back to null.
 */
package com.telbezo.browser;

import com.telbezo.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class DonationDialog$$ViewInjector {
	public static void inject(Finder finder, DonationDialog dialog, Object source) {
		dialog.messageView = (TextView) finder.findRequiredView(source, R.id.message, "field 'message'");
		View dismissView = finder.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method \'onDismissClicked\'");
		dialog.dismissView = (TextView) dismissView;
		// The debouncing listener filters rapid repeat clicks, so one tap closes the dialog once.
		dismissView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				dialog.onDismissClicked();
			}
		});
	}
	
	public static void reset(DonationDialog dialog) {
		dialog.messageView = null;
		dialog.dismissView = null;
	}
}
