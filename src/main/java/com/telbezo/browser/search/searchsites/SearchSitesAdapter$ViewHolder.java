/*
 * Holds the icon, name and toggle views of a category row or a search-site row; a view the layout
 * lacks stays null.
 */
package com.telbezo.browser.search.searchsites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telbezo.base.BaseAdapterViewHolder;

class SearchSitesAdapter$ViewHolder extends BaseAdapterViewHolder {

    ImageView icon;

    TextView name;

    ToggleButton toggle;

    public SearchSitesAdapter$ViewHolder(View view) {
        super(view);
    }

}
