/*
 * Binds the charities screen's search box, clear button, list and empty view onto a
 * CharitiesActivity and forwards their events to its handlers. Each view is looked up in source
 * and stored in a package-private field. reset nulls those fields but leaves the listeners
 * attached.
 */
package com.telbezo.account.charities;

import android.view.View;

import butterknife.ButterKnife;

public class CharitiesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telbezo.account.charities.CharitiesActivity target, Object source) {
    View view;
    // One view carries three bindings, so the editor action listener and the text watcher are both
    // set on the same EditText.
    view = finder.findRequiredView(source, 2131361876, "field 'searchInput', method 'onSearchInputEditorAction', and method 'onSearchInputTextChanged'");
    target.searchInput = (android.widget.EditText) view;
    ((android.widget.TextView) view).setOnEditorActionListener(
      new android.widget.TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          android.widget.TextView view,
          int actionId,
          android.view.KeyEvent event) {
          // Only the KeyEvent is passed on, and the handler's return value decides whether the
          // editor action counts as consumed.
          return target.onSearchInputEditorAction(event);
        }
      });
    ((android.widget.TextView) view).addTextChangedListener(
      new android.text.TextWatcher() {
        @Override public void onTextChanged(
          CharSequence text,
          int start,
          int before,
          int count) {
          // Only onTextChanged forwards; it fires for every edit, including programmatic ones such
          // as the clear button emptying the text.
          target.onSearchInputTextChanged(text);
        }

        @Override public void beforeTextChanged(
          CharSequence text,
          int start,
          int count,
          int after) {
        }

        @Override public void afterTextChanged(
          android.text.Editable text) {
        }
      });
    view = finder.findRequiredView(source, 2131361877, "field 'searchClear' and method 'onSearchClearClicked'");
    target.searchClear = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onSearchClearClicked();
        }
      });
    view = finder.findRequiredView(source, 2131361837, "field 'listView' and method 'onCharityClicked'");
    target.listView = (android.widget.ListView) view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> parent,
          android.view.View itemView,
          int position,
          long id) {
          // The raw list position is passed, which still counts header views; the activity
          // subtracts them before reading the adapter.
          target.onCharityClicked(position);
        }
      });
    view = finder.findRequiredView(source, 2131361878, "field 'noCharities'");
    target.noCharities = view;
  }

  public static void reset(com.telbezo.account.charities.CharitiesActivity target) {
    target.searchInput = null;
    target.searchClear = null;
    target.listView = null;
    target.noCharities = null;
  }
}
