package com.telbezo.browser.tabsmanagement;

import android.widget.Gallery;

import com.google.android.SwipeDismissListViewTouchListener;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;

class TabsManagementFragment$PreviewDismissCallback implements SwipeDismissListViewTouchListener.DismissCallbacks {
  final TabsManagementFragment fragment;

  TabsManagementFragment$PreviewDismissCallback(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean canDismiss(int position) {
    return true;
  }

  @Override
  public void onDismiss(Gallery gallery, int[] reverseSortedPositions) {
    for (int position : reverseSortedPositions) {
      EventBus.getInstance().dispatch(Event.TABS_CLOSE_REQUEST, fragment.tabs.remove(position));

      if(fragment.tabs.size() == 0) {
        fragment.closeFragment();
      } else {
        fragment.previewsAdapter.notifyDataSetChanged();
        fragment.faviconsAdapter.notifyDataSetChanged();
      }
    }
  }
}
