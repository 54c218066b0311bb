/*
 * Displays recent searches in a list and publishes the chosen one on the app's event bus. onCreate
 * builds the adapter from RecentSearch.getRecent() before any view exists, and onViewCreated
 * attaches it to the list. onViewCreated dereferences listView and noRecentSearches, so both must
 * be assigned by then.
 */
package com.telbezo.browser.search.recentsearches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telbezo.base.BaseFragment;
import com.telbezo.R;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.RecentSearch;

public class RecentSearchesFragment extends BaseFragment {

    @SuppressWarnings("unused") public static final String TAG = RecentSearchesFragment.class.getSimpleName();

    ListView listView;
    View noRecentSearches;

    private RecentSearchesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new RecentSearchesAdapter(getActivity(), RecentSearch.getRecent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_searches, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView.setAdapter(adapter);
        // The list shows this view instead of rows whenever the adapter holds no items.
        listView.setEmptyView(noRecentSearches);
    }

    /**
     * Example: with one header view, a click at list position 3 becomes adapter position 2, which
     * is the item dispatched with SEARCH_RECENT_SELECTED.
     */
    void onItemSelected(int position) {
        // Adjust for the header view
        position = position - listView.getHeaderViewsCount();

        // Publish the selection
        EventBus.getInstance().dispatch(Event.SEARCH_RECENT_SELECTED, adapter.getItem(position));
    }

}
