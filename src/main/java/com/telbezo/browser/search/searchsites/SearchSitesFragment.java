package com.telbezo.browser.search.searchsites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.telbezo.base.BaseFragment;
import com.telbezo.R;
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

        listView.setOnGroupClickListener(new SearchSitesFragment$1(this));

        listView.setOnChildClickListener(new SearchSitesFragment$2(this));
    }

}
