/*
 * Assigns the search-sites fragment's expandable list and empty-state view by their layout ids,
 * failing when either is missing, and nulls both on reset; click handling is set by the fragment.
 */
package com.telbezo.browser.search.searchsites;

import android.view.View;
import android.widget.ExpandableListView;

import com.telbezo.R;

import butterknife.ButterKnife;

public class SearchSitesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchSitesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.noSearchSites, "field 'noSearchSites'");
    target.noSearchSites = view;
  }

  public static void reset(SearchSitesFragment target) {
    target.listView = null;
    target.noSearchSites = null;
  }
}
