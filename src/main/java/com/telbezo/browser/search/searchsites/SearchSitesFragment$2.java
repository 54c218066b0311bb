package com.telbezo.browser.search.searchsites;

import android.view.View;
import android.widget.ExpandableListView;

import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.SearchSite;

class SearchSitesFragment$2 implements ExpandableListView.OnChildClickListener {
  final SearchSitesFragment fragment;

  SearchSitesFragment$2(SearchSitesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
    SearchSite searchSite = (SearchSite) fragment.adapter.getChild(groupPosition, childPosition);
    EventBus.getInstance().dispatch(Event.SEARCH_SITE_SELECTED, searchSite);
    return true;
  }
}
