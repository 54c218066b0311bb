/*
 * Holder for one charities list row: the name, percentage text, add/remove toggle and separator,
 * whose fields CharitiesAdapter$ViewHolder$$ViewInjector.inject assigns from the row view.
 */
package com.telbezo.account.charities;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telbezo.base.BaseAdapterViewHolder;

/**
 * View holder for a charity list row.
 */
class CharitiesAdapter$ViewHolder extends BaseAdapterViewHolder {

    TextView name;

    TextView percentage;

    ToggleButton addRemove;

    TextView nonSelectedSeparator;

    /**
     * Constructor.
     */
    public CharitiesAdapter$ViewHolder(View view) {
        super(view);
    }

}
