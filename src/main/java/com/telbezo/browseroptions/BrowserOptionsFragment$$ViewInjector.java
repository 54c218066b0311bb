/*
 * Connects ten clickable views of the browser options fragment to its action methods. For each
 * one, inject looks up a required view in the source and attaches a debouncing click listener, and
 * that listener calls one method on the target without looking at the clicked view. reset is empty
 * because inject stores no view in any field of the target.
 */
package com.telbezo.browseroptions;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class BrowserOptionsFragment$$ViewInjector {
  /**
   * The source must already hold every view looked up here. findRequiredView throws if one is
   * missing and puts the quoted description in the error message, so none of the following
   * listeners get attached.
   */
  public static void inject(ButterKnife.Finder finder, final com.telbezo.browseroptions.BrowserOptionsFragment target, Object source) {
    // One local is reused for each lookup because only the listener, not the view, has to outlive
    // inject.
    View view;
    view = finder.findRequiredView(source, 2131361864, "method 'onNewTabClick'");
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // being handled, so a fast double tap runs the action once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is declared final so that each anonymous listener can capture it and call back
          // into the fragment later.
          target.openNewTab();
        }
      });
    // This wiring matches the one above. Only the target method differs, and the same pattern
    // repeats for the remaining views.
    view = finder.findRequiredView(source, 2131361865, "method 'onNewPrivateTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openNewPrivateTab();
        }
      });
    view = finder.findRequiredView(source, 2131361866, "method 'onHistoryClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openHistory();
        }
      });
    view = finder.findRequiredView(source, 2131361867, "method 'onShareClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareCurrentPage();
        }
      });
    view = finder.findRequiredView(source, 2131361868, "method 'onFindInPageClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.findInPage();
        }
      });
    view = finder.findRequiredView(source, 2131361869, "method 'onAddToHomescreenClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addToHomeScreen();
        }
      });
    view = finder.findRequiredView(source, 2131361870, "method 'onAppSettingsClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openAppSettings();
        }
      });
    view = finder.findRequiredView(source, 2131361871, "method 'onBookmarksClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openBookmarks();
        }
      });
    view = finder.findRequiredView(source, 2131361872, "method 'onScreenGrabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.grabScreen();
        }
      });
    view = finder.findRequiredView(source, 2131361873, "method 'onPageGrabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.grabPage();
        }
      });
  }

  /**
   * Nothing needs clearing here, since inject only attaches listeners and assigns no fields.
   */
  public static void reset(com.telbezo.browseroptions.BrowserOptionsFragment target) {
  }
}
