/*
 * Binds the account screen's views and click handlers onto an AccountFragment, and clears them
 * again. inject looks up each view in source through the ButterKnife finder, which fails with the
 * given description if the view is absent. Six views are stored in the fragment's package-private
 * fields. Six others only get click listeners that forward to the fragment's handler methods.
 * reset nulls the six stored fields but leaves the listeners on the views.
 */
package com.telbezo.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AccountFragment$$ViewInjector {
  /**
   * The single view local is reused for every lookup, and each cast assumes the layout holds that
   * widget type, so a mismatch fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.telbezo.account.AccountFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361815, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, 2131361816, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, 2131361818, "field 'youRaised'");
    target.youRaised = (TextView) view;
    view = finder.findRequiredView(source, 2131361819, "field 'weRaised'");
    target.weRaised = (TextView) view;
    view = finder.findRequiredView(source, 2131361821, "field 'raisedThisMonthCurrency'");
    target.raisedThisMonthCurrency = (TextView) view;
    view = finder.findRequiredView(source, 2131361822, "field 'raisedThisMonth'");
    target.raisedThisMonth = (TextView) view;
    view = finder.findRequiredView(source, 2131361827, "method 'onStoreCardsClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one action, such as one activity launch, rather than two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onStoreCardsClick();
        }
      });
    view = finder.findRequiredView(source, 2131361830, "method 'onCharitiesClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onCharitiesClick();
        }
      });
    view = finder.findRequiredView(source, 2131361825, "method 'onRightAccountClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onRightAccountClick();
        }
      });
    view = finder.findRequiredView(source, 2131361824, "method 'onLeftAccountClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onLeftAccountClick();
        }
      });
    view = finder.findRequiredView(source, 2131361831, "method 'onProfileClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onProfileClick();
        }
      });
    view = finder.findRequiredView(source, 2131361832, "method 'onConnectClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onConnectClick();
        }
      });
  }

  /**
   * Only the stored fields are cleared; the click listeners set in inject stay attached to their
   * views and still refer to the fragment.
   */
  public static void reset(com.telbezo.account.AccountFragment target) {
    target.avatar = null;
    target.userName = null;
    target.youRaised = null;
    target.weRaised = null;
    target.raisedThisMonthCurrency = null;
    target.raisedThisMonth = null;
  }
}
