/*
 * Binds the four widgets of a CharitiesAdapter$ViewHolder from its inflated row view, and clears
 * them again. inject looks up each widget by resource id and fails with the quoted field
 * description if the id is missing from the row layout. reset sets all four fields back to null.
 */
package com.telbezo.account.charities;

import com.telbezo.R;

import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

public class CharitiesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CharitiesAdapter$ViewHolder target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.percentage = (TextView) finder.findRequiredView(source, R.id.percentage, "field 'percentage'");
    target.addRemove = (ToggleButton) finder.findRequiredView(source, R.id.add_remove, "field 'addRemove'");
    target.nonSelectedSeparator = (TextView) finder.findRequiredView(source, R.id.non_selected_separator, "field 'nonSelectedSeparator'");
  }

  public static void reset(CharitiesAdapter$ViewHolder target) {
    target.name = null;
    target.percentage = null;
    target.addRemove = null;
    target.nonSelectedSeparator = null;
  }
}
