/*
 * Search entry screen that reads its initial text and private-tab flag from arguments and adds a
 * SearchSitesFragment into its frame. Enter in the input does one of three things: it opens the
 * device info screen for about:device, it loads the text directly when it matches a URL, or it
 * builds a search page from the default search site. Page loads go out as LOAD_WEBPAGE_REQUEST
 * events on the shared EventBus. Chosen recent searches and search sites come back as events,
 * registered in onCreate and unregistered in onDestroy. Losing input focus hides the keyboard and
 * closes the fragment.
 */
package com.telbezo.browser.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telbezo.base.DrawersControlFragment;
import com.telbezo.browser.DeviceInfoActivity;
import com.telbezo.R;
import com.telbezo.browser.UrlStringUtils;
import com.telbezo.browser.search.searchsites.SearchSitesFragment;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.eventbus.OnEventListener;
import com.telbezo.model.RecentSearch;
import com.telbezo.model.SearchSite;
import com.telbezo.model.WebPage;
import com.telbezo.storm.MainActivity;

import java.util.Calendar;

public class SearchFragment extends DrawersControlFragment implements OnEventListener {
	public static final String TAG = SearchFragment.class.getSimpleName();
	private static final String KEY_INITIAL_SEARCH_TEXT = "key_initial_search_text";
	private static final String KEY_FROM_PRIVATE_TAB = "key_from_private_tab";
	
	/**
	 * Both values travel in the arguments bundle, which Android keeps across recreation, and they
	 * are read back in onViewCreated.
	 */
	public static SearchFragment newInstance(String initialSearchText, boolean fromPrivateTab) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_INITIAL_SEARCH_TEXT, initialSearchText);
		bundle.putBoolean(KEY_FROM_PRIVATE_TAB, fromPrivateTab);
		SearchFragment fragment = new SearchFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	//views
	private EditText searchInput;

	//data
	private boolean fromPrivateTab;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getInstance().register(this, Event.SEARCH_RECENT_SELECTED, Event.SEARCH_SITE_SELECTED);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		searchInput = (EditText) getView().findViewById(R.id.search_input);
		searchInput.setText(getArguments().getString(KEY_INITIAL_SEARCH_TEXT));
		super.onViewCreated(view, savedInstanceState);

		fromPrivateTab = getArguments().getBoolean(KEY_FROM_PRIVATE_TAB);
		
		// The fragment is added only on first creation. After a restore the fragment manager
		// brings back the saved SearchSitesFragment, and a second add would duplicate it.
		if(savedInstanceState == null) {
			SearchSitesFragment fragment = new SearchSitesFragment();
			getFragmentManager().beginTransaction()
				.add(R.id.search_sites_frame, fragment, SearchSitesFragment.TAG)
				.commit();
		}
		
		searchInput.requestFocus();
	}
	
	void onSearchInputFocusChanged(boolean hasFocus) {
		setSoftInputVisible(searchInput, hasFocus);
		
		// Any focus loss closes the fragment. The clearFocus calls after a page load or on the
		// clear button are therefore how search closes.
		if(!hasFocus) 
			closeFragment();
	}
	
	boolean onSearchInputEditorAction(KeyEvent event) {
		// Empty input does nothing, yet true is still returned so that the editor action counts as
		// handled.
		if(searchInput.length() != 0) {
			String query = searchInput.getText().toString();
			if(query != null && query.equals("about:device")) {
				Intent intent = new Intent(MainActivity.getInstance(), DeviceInfoActivity.class);
				startActivity(intent);
			}
			else if(UrlStringUtils.isUrl(query)) {
				WebPage webPage = new WebPage(getActivity(), UrlStringUtils.addHttpScheme(query));
				EventBus.getInstance().dispatch(Event.LOAD_WEBPAGE_REQUEST, webPage);
				searchInput.clearFocus();
			}
			else {
				SearchSite searchSite = SearchSite.getDefault();
				if(searchSite == null) {
					// fall back to the homepage when there is no default search site
					searchSite = new SearchSite();
					searchSite.name = "homepage";
					searchSite.searchUrl = getResources().getString(R.string.startup_homepage);
				}
				search(searchSite, query);
			}
		}
		return true;
	}
	
	private void search(SearchSite searchSite, String query) {
		// An identical earlier query reuses its stored entry, so its count grows instead of adding
		// a duplicate. In a private tab the page still loads but the entry is not saved.
		RecentSearch recentSearch = RecentSearch.getForQuery(query);
		if(recentSearch == null) 
			recentSearch = new RecentSearch(query);
		WebPage webPage = searchSite.getSearchWebPage(getActivity(), recentSearch);
		EventBus.getInstance().dispatch(Event.LOAD_WEBPAGE_REQUEST, webPage);
		if(!fromPrivateTab) {
			recentSearch.timestamp = Calendar.getInstance();
			recentSearch.searchCount++;
			recentSearch.save();
		}
		searchInput.clearFocus();
	}

	/**
	 * The first tap empties the text. A tap on an already empty input drops focus, which closes
	 * the fragment through onSearchInputFocusChanged.
	 */
	void onSearchClearClicked() {
		if(searchInput.length() != 0)
			searchInput.setText(null);
		else
			searchInput.clearFocus();
	}
	
	@Override
	public void onEvent(Event event, Object... params) {
		switch(event) {
		case SEARCH_RECENT_SELECTED:
			RecentSearch recentSearch = (RecentSearch)params[0];
			searchInput.setText(recentSearch.query);
			// Puts the cursor after the restored query.
			searchInput.setSelection(recentSearch.query.length());
			break;
		case SEARCH_SITE_SELECTED:
			SearchSite searchSite = (SearchSite)params[0];
			String query = searchInput.getText().toString();
			// Searches whatever the input holds with the chosen site, including an empty query.
			search(searchSite, query);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate, so no events reach a destroyed fragment.
		EventBus.getInstance().unregister(this);
	}
}
