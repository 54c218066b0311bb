/*
 * Binds the favicon image and placeholder views of one favicon item into its holder through the
 * ButterKnife finder; reset drops both references again.
 */
package com.telbezo.browser.tabsmanagement;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telbezo.R;

public class FaviconsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FaviconsAdapter$ViewHolder target, Object source) {
    target.favicon = (ImageView) finder.findRequiredView(source, R.id.tabs_management_favicon, "field 'favicon'");
    target.placeholder = finder.findRequiredView(source, R.id.listitem_placeholder_title, "field 'placeholder'");
  }

  public static void reset(FaviconsAdapter$ViewHolder target) {
    target.favicon = null;
    target.placeholder = null;
  }
}
