/*
 * Holds the four child views of one bookmark row so the adapter can reuse them. The constructor
 * hands the row root to BaseAdapterViewHolder.
 */
package com.telbezo.browseroptions.bookmarks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbezo.base.BaseAdapterViewHolder;

class BookmarksAdapter$ViewHolder extends BaseAdapterViewHolder {
    Button folderButton;
    ImageView iconView;
    TextView titleView;
    Button addRemoveButton;

    public BookmarksAdapter$ViewHolder(View root) {
        super(root);
    }
}
