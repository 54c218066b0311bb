/*
 * Shows all search-site categories with their sites in an expandable list and publishes a tapped
 * site on the app's event bus. onCreate builds an insertion-ordered map from
 * SearchSiteCategory.getAll() and wraps it in the adapter, and onViewCreated attaches the adapter,
 * empty view and two listeners. Group taps go to the adapter's toggleGroup, and child taps look up
 * the site through the adapter, so the current trimmed or full lists decide which site a position
 * means.
 */
package com.telbezo.browser.search.searchsites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.telbezo.base.BaseFragment;
import com.telbezo.R;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.SearchSite;
import com.telbezo.model.SearchSiteCategory;

import java.util.LinkedHashMap;
import java.util.List;

public class SearchSitesFragment extends BaseFragment {

    @SuppressWarnings("unused") public static final String TAG = SearchSitesFragment.class.getSimpleName();

    ExpandableListView listView;
    View noSearchSites;

    private String query;

    SearchSitesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LinkedHashMap keeps the order getAll returns, which becomes the on-screen order of the
        // categories.
        LinkedHashMap<SearchSiteCategory, List<SearchSite>> categories = new LinkedHashMap<>();
        for (SearchSiteCategory category : SearchSiteCategory.getAll()) {
            categories.put(category, category.getSearchSites());
        }

        adapter = new SearchSitesAdapter(getActivity(), categories);
        adapter.setFilter(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_sites, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView.setAdapter(adapter);
        listView.setEmptyView(noSearchSites);

        // The listeners reach the adapter through the fragment field, so it must be built in
        // onCreate before any click.
        listView.setOnGroupClickListener(new GroupClickListener(this));

        listView.setOnChildClickListener(new ChildClickListener(this));
    }

    static class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        final SearchSitesFragment fragment;

        GroupClickListener(SearchSitesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
            fragment.adapter.toggleGroup(groupPosition);
            // Returning true consumes the click so the list does not expand or collapse the group
            // itself; toggleGroup does that.
            return true;
        }
    }

    static class ChildClickListener implements ExpandableListView.OnChildClickListener {
        final SearchSitesFragment fragment;

        ChildClickListener(SearchSitesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
            // The adapter resolves the position against whichever lists are current, so the site
            // matches the tapped row.
            SearchSite searchSite = (SearchSite) fragment.adapter.getChild(groupPosition, childPosition);
            EventBus.getInstance().dispatch(Event.SEARCH_SITE_SELECTED, searchSite);
            // Returning true marks the child click handled.
            return true;
        }
    }
}
