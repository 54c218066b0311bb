/*
 * Binds the history screen's views to HistoryActivity. inject looks up the list, the empty-state
 * view and the clear control in source, stores the first two and wires listeners; reset drops the
 * two stored references. Taps and long presses on list items go to openHistoryEntry and
 * showHistoryUrl, and taps and long presses on the clear control go to clearHistory and
 * showClearHistoryHint.
 */
package com.telbezo.browseroptions.history;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class HistoryActivity$$ViewInjector {
  public static void inject(Finder finder, final HistoryActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the cast and the listener setup below
    // can rely on the view existing.
    view = finder.findRequiredView(source, 2131361837, "field 'listView', method 'onHistoryListener', and method 'onLongHistoryListener'");
    target.listView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          // The raw list position is passed on, and openHistoryEntry subtracts header rows itself.
          target.openHistoryEntry(position);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
          return target.showHistoryUrl(position);
        }
      });
    view = finder.findRequiredView(source, 2131361907, "field 'noHistoryItems'");
    target.noHistoryItems = view;
    // This control is never stored; only its two listeners keep it reachable from the activity.
    view = finder.findRequiredView(source, 2131361908, "method 'onClearHistoryListener' and method 'onLongClearHistoryListener'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.clearHistory();
        }
      });
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View clicked) {
          return target.showClearHistoryHint();
        }
      });
  }

  public static void reset(HistoryActivity target) {
    target.listView = null;
    target.noHistoryItems = null;
  }
}
