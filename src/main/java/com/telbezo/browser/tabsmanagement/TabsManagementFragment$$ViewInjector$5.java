package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.AdapterView;

final class TabsManagementFragment$$ViewInjector$5 implements AdapterView.OnItemSelectedListener {
  final TabsManagementFragment fragment;

  TabsManagementFragment$$ViewInjector$5(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.onPreviewItemSelected(i);
  }

  @Override
  public void onNothingSelected(AdapterView<?> p1) {
  }
}
