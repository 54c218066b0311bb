/*
 * Binds the bookmarks list and its empty view into the activity and routes list taps and long
 * presses to its handlers. reset clears both fields.
 */
package com.telbezo.browseroptions.bookmarks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class BookmarksActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telbezo.browseroptions.bookmarks.BookmarksActivity target, Object source) {
    View view;
    // One view serves as both the listView field and the source of both item listeners.
    view = finder.findRequiredView(source, 2131361837, "field 'listView', method 'onListItemClick', and method 'onListItemLongClick'");
    target.listView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // The raw adapter position is passed on, header rows included. The handler subtracts the
          // header count.
          target.handleItemClick(p2);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // The handler's return value decides whether the long press is consumed.
          return target.handleItemLongClick(p2);
        }
      });
    view = finder.findRequiredView(source, 2131361838, "field 'emptyView'");
    target.emptyView = view;
  }

  public static void reset(com.telbezo.browseroptions.bookmarks.BookmarksActivity target) {
    target.listView = null;
    target.emptyView = null;
  }
}
