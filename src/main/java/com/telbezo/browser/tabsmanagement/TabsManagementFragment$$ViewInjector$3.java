package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.AdapterView;

final class TabsManagementFragment$$ViewInjector$3 implements AdapterView.OnItemClickListener {
  final TabsManagementFragment fragment;

  TabsManagementFragment$$ViewInjector$3(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.onPreviewsItemClick(i);
  }
}
