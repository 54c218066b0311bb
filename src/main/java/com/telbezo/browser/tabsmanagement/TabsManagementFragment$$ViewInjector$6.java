package com.telbezo.browser.tabsmanagement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TabsManagementFragment$$ViewInjector$6 extends DebouncingOnClickListener {
  final TabsManagementFragment fragment;

  TabsManagementFragment$$ViewInjector$6(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onAddTabButtonClick();
  }
}
