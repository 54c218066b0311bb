/*
 * Binds the recent-search row holder's text field to its row view by id through ButterKnife's
 * finder, and clears it again on reset.
 */
package com.telbezo.browser.search.recentsearches;

import android.widget.TextView;

import com.telbezo.R;

import butterknife.ButterKnife;

public class RecentSearchesAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent, so the row layout must contain
   * rowRecentSearchText.
   */
  public static void inject(ButterKnife.Finder finder, final RecentSearchesAdapter$ViewHolder target, Object source) {
    target.searchText = (TextView) finder.findRequiredView(source, R.id.rowRecentSearchText, "field 'searchText'");
  }

  public static void reset(RecentSearchesAdapter$ViewHolder target) {
    target.searchText = null;
  }
}
