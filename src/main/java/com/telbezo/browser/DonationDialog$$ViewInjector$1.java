package com.telbezo.browser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DonationDialog$$ViewInjector$1 extends DebouncingOnClickListener {
	final DonationDialog dialog;
	
	DonationDialog$$ViewInjector$1(DonationDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void doClick(View view) {
		dialog.onDismissClicked();
	}

}
