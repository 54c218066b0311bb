/*
 * Fills the five view fields of StoreCardSwipeAdapter.ViewHolder from source through ButterKnife's
 * Finder, failing with the field name when a view is absent. reset sets all five back to null.
 */
package com.telbezo.account.storecards;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StoreCardSwipeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, StoreCardSwipeAdapter.ViewHolder target, Object source) {
    target.storeCard = (ViewGroup) finder.findRequiredView(source, 2131361952, "field 'storeCard'");
    // The icon, title and barcode use the same ids as the front fragment's injector, so both
    // layouts name those views alike.
    target.storeIcon = (ImageView) finder.findRequiredView(source, 2131361939, "field 'storeIcon'");
    target.storeCardTitle = (TextView) finder.findRequiredView(source, 2131361940, "field 'storeCardTitle'");
    target.charityCardLabel = (TextView) finder.findRequiredView(source, 2131361941, "field 'charityCardLabel'");
    target.storeBarcode = (ImageView) finder.findRequiredView(source, 2131361949, "field 'storeBarcode'");
  }

  public static void reset(StoreCardSwipeAdapter.ViewHolder target) {
    target.storeCard = null;
    target.storeIcon = null;
    target.storeCardTitle = null;
    target.charityCardLabel = null;
    target.storeBarcode = null;
  }
}
