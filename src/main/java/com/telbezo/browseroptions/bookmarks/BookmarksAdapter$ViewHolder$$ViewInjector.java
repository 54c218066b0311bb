/*
 * Binds the folder button, icon, title and add/remove button of one bookmark row into its holder,
 * and reset sets all four back to null.
 */
package com.telbezo.browseroptions.bookmarks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class BookmarksAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.telbezo.browseroptions.bookmarks.BookmarksAdapter$ViewHolder target, Object source) {
    View view;
    // Each lookup throws if the row layout lacks that view, so the holder never ends up with a
    // null field after inject.
    view = finder.findRequiredView(source, 2131361841, "field 'folder'");
    target.folderButton = (Button) view;
    view = finder.findRequiredView(source, 2131361842, "field 'icon'");
    target.iconView = (ImageView) view;
    view = finder.findRequiredView(source, 2131361833, "field 'title'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, 2131361840, "field 'addRemove'");
    target.addRemoveButton = (Button) view;
  }

  public static void reset(com.telbezo.browseroptions.bookmarks.BookmarksAdapter$ViewHolder target) {
    target.folderButton = null;
    target.iconView = null;
    target.titleView = null;
    target.addRemoveButton = null;
  }
}
