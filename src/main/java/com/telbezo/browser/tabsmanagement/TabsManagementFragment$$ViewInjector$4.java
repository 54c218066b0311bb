package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.AdapterView;

final class TabsManagementFragment$$ViewInjector$4 implements AdapterView.OnItemLongClickListener {
  final TabsManagementFragment fragment;

  TabsManagementFragment$$ViewInjector$4(TabsManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
    return fragment.onPreviewsItemLongClick(i);
  }
}
