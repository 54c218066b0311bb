/*
 * Binds a preview item's image, placeholder title and surrounding border into its holder through
 * the ButterKnife finder, which reports the quoted field name if a required view is missing; reset
 * drops all three references.
 */
package com.telbezo.browser.tabsmanagement;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbezo.R;

public class PreviewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PreviewsAdapter$ViewHolder target, Object source) {
    target.preview = (ImageView) finder.findRequiredView(source, R.id.tabs_management_preview, "field 'preview'");
    target.placeholder = (TextView) finder.findRequiredView(source, R.id.listitem_placeholder_title, "field 'placeholder'");
    target.border = finder.findRequiredView(source, R.id.tabs_management_preview_surrounding_border, "field 'border'");
  }

  public static void reset(PreviewsAdapter$ViewHolder target) {
    target.preview = null;
    target.placeholder = null;
    target.border = null;
  }
}
