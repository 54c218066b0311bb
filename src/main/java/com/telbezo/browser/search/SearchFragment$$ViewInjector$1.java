package com.telbezo.browser.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchFragment$$ViewInjector$1 extends DebouncingOnClickListener {
	final SearchFragment fragment;
	
	SearchFragment$$ViewInjector$1(SearchFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void doClick(View view) {
		fragment.onSearchClearClicked();
	}

}
