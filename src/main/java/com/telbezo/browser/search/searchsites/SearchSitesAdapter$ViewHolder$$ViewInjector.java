/*
 * Binds the search-site row holder's icon, name and toggle by id, so one holder type serves both
 * category and site rows. Icon and toggle are optional and stay null when a layout lacks them;
 * name is required.
 */
package com.telbezo.browser.search.searchsites;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telbezo.R;

import butterknife.ButterKnife;

public class SearchSitesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchSitesAdapter$ViewHolder target, Object source) {
    target.icon = (ImageView) finder.findOptionalView(source, R.id.rowSearchSiteIcon);
    target.name = (TextView) finder.findRequiredView(source, R.id.rowSearchSiteName, "field 'name'");
    target.toggle = (ToggleButton) finder.findOptionalView(source, R.id.rowSearchSiteToggle);
  }

  public static void reset(SearchSitesAdapter$ViewHolder target) {
    target.icon = null;
    target.name = null;
    target.toggle = null;
  }
}
