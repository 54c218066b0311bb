/*
 * Caches the preview image, placeholder title text and border view of one preview item so that a
 * reused row can be rebound directly.
 */
package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbezo.base.BaseAdapterViewHolder;

class PreviewsAdapter$ViewHolder extends BaseAdapterViewHolder {

  ImageView preview;
  TextView placeholder;
  View border;

  public PreviewsAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
