/*
 * Binds a BookmarkDialog to its inflated views: inject looks up the title and URL fields and the
 * OK and cancel buttons in source, stores the fields on target and sends each button click to the
 * matching dialog handler; reset clears the stored field references.
 */
package com.telbezo.browser;

import com.telbezo.R;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class BookmarkDialog$$ViewInjector {
  public static void inject(Finder finder, final BookmarkDialog target, Object source) {
    target.titleView = (EditText) finder.findRequiredView(source, R.id.bookmark_title, "field 'titleView'");
    target.urlView = (EditText) finder.findRequiredView(source, R.id.bookmark_url, "field 'urlView'");
    View view;
    // findRequiredView fails when the id is absent, so the layout must hold both buttons; the
    // debouncing listener ignores rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.btn_bookmark_ok, "method 'onAddBookmarListener'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onAddBookmarListener();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_bookmark_cancel, "method 'onCancelBookmarkListener'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onCancelBookmarkListener();
        }
      });
  }

  public static void reset(BookmarkDialog target) {
    target.titleView = null;
    target.urlView = null;
  }
}
