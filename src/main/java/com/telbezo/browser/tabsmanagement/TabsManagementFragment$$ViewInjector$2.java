package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.AdapterView;

final class TabsManagementFragment$$ViewInjector$2 implements AdapterView.OnItemSelectedListener {
  final TabsManagementFragment fragment;

  TabsManagementFragment$$ViewInjector$2(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
    fragment.onFaviconItemSelected(p3);
  }

  @Override
  public void onNothingSelected(AdapterView<?> p1) {
  }
}
