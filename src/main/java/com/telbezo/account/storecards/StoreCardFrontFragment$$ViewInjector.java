/*
 * Binds StoreCardFrontFragment's view fields through ButterKnife's Finder. inject finds each
 * required view in source and casts it into its field, then hooks a click on one more view to
 * openInMaps. reset clears the fields again. Each lookup passes a field or method description,
 * which the Finder uses in its error when a required view is missing.
 */
package com.telbezo.account.storecards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreCardFrontFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StoreCardFrontFragment target, Object source) {
    target.storeIcon = (ImageView) finder.findRequiredView(source, 2131361939, "field 'storeIcon'");
    target.storeCardTitle = (TextView) finder.findRequiredView(source, 2131361940, "field 'storeCardTitle'");
    target.raisedAmount = (TextView) finder.findRequiredView(source, 2131361946, "field 'raisedAmount'");
    target.barcode = (ImageView) finder.findRequiredView(source, 2131361949, "field 'barcode'");
    target.settingsContainer = (ViewGroup) finder.findRequiredView(source, 2131361942, "field 'settingsContainer'");
    // The tapped view is not kept in a field and only carries the listener.
    // DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
    finder.findRequiredView(source, 2131361950, "method 'onFindStoreClickListener'")
      .setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.openInMaps();
        }
      });
  }

  /**
   * Only the five fields are cleared, and the click listener set in inject stays on its view.
   */
  public static void reset(StoreCardFrontFragment target) {
    target.storeIcon = null;
    target.storeCardTitle = null;
    target.raisedAmount = null;
    target.barcode = null;
    target.settingsContainer = null;
  }
}
