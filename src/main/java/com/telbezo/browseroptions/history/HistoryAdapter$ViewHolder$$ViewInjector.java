/*
 * Binds the three views of one history row to a HistoryAdapter.ViewHolder: inject looks up the
 * favicon image, the placeholder and the title in source, casting the image and the title, and
 * reset clears all three references. Each lookup is required, so a row layout lacking one of them
 * fails here.
 */
package com.telbezo.browseroptions.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class HistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, HistoryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361909, "field 'historyFavicon'");
    target.historyFavicon = (ImageView) view;
    view = finder.findRequiredView(source, 2131361910, "field 'placeholderIcon'");
    target.placeholderIcon = view;
    view = finder.findRequiredView(source, 2131361911, "field 'historyTitle'");
    target.historyTitle = (TextView) view;
  }

  public static void reset(HistoryAdapter.ViewHolder target) {
    target.historyFavicon = null;
    target.placeholderIcon = null;
    target.historyTitle = null;
  }
}
