package com.telbezo.base;

import android.view.View;

import butterknife.ButterKnife;

import com.telbezo.utils.FontUtils;

/**
 * Base ViewHolder. Injects views and applies fonts to the inflated view.
 */
public class BaseAdapterViewHolder {
    /**
     * Binds annotated fields against the row view, then restyles its fonts.
     */
    public BaseAdapterViewHolder(View view) {
        ButterKnife.inject(this, view);
        FontUtils.applyFonts(view);
    }
}
