package com.telbezo.browser.search.searchsites;

import android.view.View;
import android.widget.ExpandableListView;

class SearchSitesFragment$1 implements ExpandableListView.OnGroupClickListener {
  final SearchSitesFragment fragment;

  SearchSitesFragment$1(SearchSitesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
    fragment.adapter.toggleGroup(groupPosition);
    return true;
  }
}
