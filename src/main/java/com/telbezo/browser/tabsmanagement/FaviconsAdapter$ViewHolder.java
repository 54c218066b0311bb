/*
 * Caches the favicon image and placeholder views of one favicon item so that a reused row needs no
 * new lookups.
 */
package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.ImageView;

import com.telbezo.base.BaseAdapterViewHolder;

class FaviconsAdapter$ViewHolder extends BaseAdapterViewHolder {

  ImageView favicon;
  View placeholder;

  public FaviconsAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
