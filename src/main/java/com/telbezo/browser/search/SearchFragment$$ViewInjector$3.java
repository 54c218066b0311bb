package com.telbezo.browser.search;

import android.view.View;

final class SearchFragment$$ViewInjector$3 implements View.OnFocusChangeListener {
	final SearchFragment fragment;
	
	SearchFragment$$ViewInjector$3(SearchFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		fragment.onSearchInputFocusChanged(hasFocus);
	}

}
