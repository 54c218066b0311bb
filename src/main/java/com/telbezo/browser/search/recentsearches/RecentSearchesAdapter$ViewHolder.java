/*
 * Holds the text view of one recent-search row; the adapter stores it as the row view's tag for
 * reuse.
 */
package com.telbezo.browser.search.recentsearches;

import android.view.View;
import android.widget.TextView;

import com.telbezo.base.BaseAdapterViewHolder;

class RecentSearchesAdapter$ViewHolder extends BaseAdapterViewHolder {

    TextView searchText;

    public RecentSearchesAdapter$ViewHolder(View view) {
        super(view);
    }

}
