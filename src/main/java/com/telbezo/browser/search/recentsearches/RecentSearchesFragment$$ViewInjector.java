/*
 * Wires the recent-searches fragment to its layout by assigning the list and empty-state views by
 * id, and routes each list click to the fragment's onItemSelected with the raw clicked position;
 * reset nulls both fields.
 */
package com.telbezo.browser.search.recentsearches;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telbezo.R;

import butterknife.ButterKnife;

public class RecentSearchesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecentSearchesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemSelected'");
    target.listView = (ListView) view;
    target.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This position still counts any header views; onItemSelected subtracts them.
        target.onItemSelected(position);
      }
    });
    view = finder.findRequiredView(source, R.id.noRecentSearches, "field 'noRecentSearches'");
    target.noRecentSearches = view;
  }

  public static void reset(RecentSearchesFragment target) {
    target.listView = null;
    target.noRecentSearches = null;
  }
}
