/*
 * Shows each open tab's favicon as a cover-flow item, using the list, inflater and Picasso
 * instance it inherits from the preview adapter. A favicon item view is inflated once, tagged with
 * its holder and rebound on reuse.
 */
package com.telbezo.browser.tabsmanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telbezo.R;
import com.telbezo.model.OpenedTab;
import com.telbezo.model.WebPage;

import java.util.List;

public class FaviconsAdapter extends PreviewsAdapter {

  public FaviconsAdapter(Context context, List<OpenedTab> tabs) {
    super(context, tabs);
  }

  @Override
  public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
    final FaviconsAdapter$ViewHolder holder;

    if (convertView != null) {
      holder = (FaviconsAdapter$ViewHolder) convertView.getTag();
    } else {
      convertView = inflater.inflate(R.layout.listitem_favicon, parent, false);
      holder = new FaviconsAdapter$ViewHolder(convertView);
      convertView.setTag(holder);
    }

    WebPage webPage = getTab(position).webPage;

    // True only when the tab has a page and that page's favicon reports that it exists; a tab with
    // no page shows the placeholder instead.
    boolean hasFavicon = (webPage != null) && webPage.favicon.exists();

    picasso.load(hasFavicon ? webPage.favicon : null).into(holder.favicon);

    holder.placeholder.setVisibility(hasFavicon ? View.GONE : View.VISIBLE);

    return convertView;
  }
}
