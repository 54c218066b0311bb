package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import butterknife.ButterKnife;

import com.telbezo.R;
import com.telbezo.base.DrawersControlFragment$$ViewInjector;

public class TabsManagementFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TabsManagementFragment target,
      Object source) {
    DrawersControlFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabs_management_favicons,
        "field 'coverFlowFavicons', method 'onPreviewsItemClick', and method 'onFaviconItemSelected'");
    target.faviconsFlow = (FancyCoverFlow) view;
    ((AdapterView<?>) view).setOnItemClickListener(
        new TabsManagementFragment$$ViewInjector$1(target));
    ((AdapterView<?>) view).setOnItemSelectedListener(
        new TabsManagementFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.tabs_management_previews,
        "field 'coverFlowPreviews', method 'onPreviewsItemClick', method 'onPreviewsItemLongClick', and method 'onPreviewItemSelected'");
    target.previewsFlow = (FancyCoverFlow) view;
    ((AdapterView<?>) view).setOnItemClickListener(
        new TabsManagementFragment$$ViewInjector$3(target));
    ((AdapterView<?>) view).setOnItemLongClickListener(
        new TabsManagementFragment$$ViewInjector$4(target));
    ((AdapterView<?>) view).setOnItemSelectedListener(
        new TabsManagementFragment$$ViewInjector$5(target));
    view = finder.findRequiredView(source, R.id.tabs_management_webpage_title, "field 'webPageTitle'");
    target.webPageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabs_management_add_new_tab,
        "method 'onAddTabButtonClick' and method 'onAddTabButtonLongClick'");
    view.setOnClickListener(new TabsManagementFragment$$ViewInjector$6(target));
    view.setOnLongClickListener(new TabsManagementFragment$$ViewInjector$7(target));
  }

  public static void reset(TabsManagementFragment target) {
    DrawersControlFragment$$ViewInjector.reset(target);
    target.faviconsFlow = null;
    target.previewsFlow = null;
    target.webPageTitle = null;
  }
}
