package com.telbezo.browser.search;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchFragment$$ViewInjector$2 implements TextView.OnEditorActionListener {
	final SearchFragment fragment;
	
	SearchFragment$$ViewInjector$2(SearchFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return fragment.onSearchInputEditorAction(event);
	}

}
