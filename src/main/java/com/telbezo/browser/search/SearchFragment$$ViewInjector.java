package com.telbezo.browser.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.telbezo.base.DrawersControlFragment$$ViewInjector;
import com.telbezo.R;

public class SearchFragment$$ViewInjector {
	public SearchFragment$$ViewInjector() {
	}
	
	public static void inject(Finder finder, SearchFragment fragment, Object source) {
		DrawersControlFragment$$ViewInjector.inject(finder, fragment, source);
		finder.findRequiredView(source, R.id.search_clear, "method \'onSearchClearClicked\'").setOnClickListener(new SearchFragment$$ViewInjector$1(fragment));
		View searchInput;
		View focusTarget = searchInput = finder.findRequiredView(source, R.id.search_input, "method \'onSearchInputEditorAction\' and method \'onSearchInputFocusChanged\'");
		((TextView)searchInput).setOnEditorActionListener(new SearchFragment$$ViewInjector$2(fragment));
		focusTarget.setOnFocusChangeListener(new SearchFragment$$ViewInjector$3(fragment));
	}
	
	public static void reset(SearchFragment fragment) {
		DrawersControlFragment$$ViewInjector.reset(fragment);
	}
}
