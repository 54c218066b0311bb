package com.telbezo.browser.tabsmanagement;

import android.content.DialogInterface;

import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;

class TabsManagementFragment$1 implements DialogInterface.OnClickListener {
  final TabsManagementFragment fragment;

  TabsManagementFragment$1(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // the second entry opens a private tab
    EventBus.getInstance().dispatch(Event.TABS_OPEN_REQUEST, null, which == 1);
    fragment.closeFragment();
  }
}
