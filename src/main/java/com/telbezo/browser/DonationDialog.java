/*
 * Dialog that shows a message line and a dismiss button whose texts come from its fields; tapping
 * the button closes the dialog.
 */
package com.telbezo.browser;

import com.telbezo.R;

import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.base.BaseDialog;

public class DonationDialog extends BaseDialog {
	TextView messageView;
	private String messageText;
	TextView dismissView;
	private String dismissText;
	
	protected DonationDialog() {
		super(null);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_donation);
		// These calls follow setContentView so that the layout holding both views is in place.
		messageView.setText(messageText);
		dismissView.setText(dismissText);
	}
	
	void onDismissClicked() {
		dismiss();
	}
}
