/*
 * Binds MainActivity's drawer layout and its two menu containers to the views with those ids in
 * source, and sets all three to null again in reset.
 */
package com.telbezo.storm;

import com.telbezo.R;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;

public class MainActivity$$ViewInjector {
  public static void inject(Finder finder, final com.telbezo.storm.MainActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field description is what its
    // error reports.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.container_menu_left, "field 'containerMenuLeft'");
    target.containerMenuLeft = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.container_menu_right, "field 'containerMenuRight'");
    target.containerMenuRight = (ViewGroup) view;
  }

  public static void reset(com.telbezo.storm.MainActivity target) {
    target.drawerLayout = null;
    target.containerMenuLeft = null;
    target.containerMenuRight = null;
  }
}
