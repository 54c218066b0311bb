/*
 * Binds the search fragment's listeners after the base drawer bindings. Clear-button clicks go to
 * onSearchClearClicked. Editor actions and focus changes on the search input go to the matching
 * fragment methods, which also receive the key event or focus flag.
 */
package com.telbezo.browser.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.telbezo.base.DrawersControlFragment$$ViewInjector;
import com.telbezo.R;

public class SearchFragment$$ViewInjector {
	public static void inject(Finder finder, SearchFragment fragment, Object source) {
		// The base class bindings are applied first so that the inherited fields are set as well.
		DrawersControlFragment$$ViewInjector.inject(finder, fragment, source);
		finder.findRequiredView(source, R.id.search_clear, "method \'onSearchClearClicked\'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				fragment.onSearchClearClicked();
			}
		});
		View searchInput = finder.findRequiredView(source, R.id.search_input, "method \'onSearchInputEditorAction\' and method \'onSearchInputFocusChanged\'");
		((TextView) searchInput).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the key event is passed on and the action id is dropped. The fragment's
				// result tells the TextView whether it consumed the action.
				return fragment.onSearchInputEditorAction(event);
			}
		});
		searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				fragment.onSearchInputFocusChanged(hasFocus);
			}
		});
	}
	
	/**
	 * Only listeners are attached here and no fields of this fragment are set, so the base reset
	 * alone is enough.
	 */
	public static void reset(SearchFragment fragment) {
		DrawersControlFragment$$ViewInjector.reset(fragment);
	}
}
