/*
 * Feeds the open tabs to a cover-flow widget as preview images, and is also the base of the
 * favicon adapter, which reuses its list, inflater and Picasso instance. Each item view is
 * inflated once, tagged with its holder and rebound when it is reused. The placeholder colour and
 * the border background both depend on whether the tab is private.
 */
package com.telbezo.browser.tabsmanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.model.OpenedTab;

import java.util.List;

public class PreviewsAdapter extends FancyCoverFlowAdapter {
  /**
   * Holds the caller's list itself, so a tab removed from that list elsewhere shows up here once
   * the adapter is notified.
   */
  private List<OpenedTab> tabs;

  protected LayoutInflater inflater;
  protected Picasso picasso;

  private Context context;

  @Override
  public Object getItem(int i) {
    return getTab(i);
  }

  public PreviewsAdapter(Context context, List<OpenedTab> tabs) {
    this.tabs = tabs;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.picasso = Picasso.with(context);
  }

  @Override
  public int getCount() {
    return tabs.size();
  }

  public OpenedTab getTab(int position) {
    return tabs.get(position);
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
    final PreviewsAdapter$ViewHolder holder;

    // A reused view already carries its holder as its tag from an earlier call.
    if(convertView != null) {
      holder = (PreviewsAdapter$ViewHolder) convertView.getTag();
    } else {
      convertView = inflater.inflate(R.layout.listitem_preview, parent, false);
      holder = new PreviewsAdapter$ViewHolder(convertView);
      convertView.setTag(holder);
    }

    OpenedTab tab = tabs.get(position);

    // A tab with no page passes null, so the not-available background stays as the preview.
    picasso.load(tab.webPage != null ? tab.webPage.preview : null)
          .placeholder(R.drawable.background_preview_not_available)
          .into(holder.preview);

    holder.placeholder.setTextColor(context.getResources().getColor(tab.isPrivate ? R.color.gray : R.color.white));

    holder.border.setBackgroundResource(tab.isPrivate ? R.drawable.background_preview_private_selected : R.drawable.background_preview_selected);

    return convertView;
  }
}
