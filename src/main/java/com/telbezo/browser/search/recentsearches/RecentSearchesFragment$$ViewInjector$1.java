package com.telbezo.browser.search.recentsearches;

import android.view.View;
import android.widget.AdapterView;

final class RecentSearchesFragment$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final RecentSearchesFragment fragment;

  RecentSearchesFragment$$ViewInjector$1 (RecentSearchesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onItemSelected(position);
  }
}
