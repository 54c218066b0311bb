package com.telbezo.browser;

import android.view.View;

import butterknife.ButterKnife.Setter;

class BrowserFragmentClosure implements Setter<View, Boolean> {
	final BrowserFragment fragment;
	
	BrowserFragmentClosure(BrowserFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void set(View view, Boolean value, int index) {
		view.setEnabled(value);
	}

}
