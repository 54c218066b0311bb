package com.telbezo.browser.tabsmanagement;

import android.view.View;

final class TabsManagementFragment$$ViewInjector$7 implements View.OnLongClickListener {
  final TabsManagementFragment fragment;

  TabsManagementFragment$$ViewInjector$7(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.onAddTabButtonLongClick();
  }
}
