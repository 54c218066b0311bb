/*
 * Wires the tabs management screen to its fragment. It first runs the parent fragment's binding,
 * then looks up the two cover flows, the title text and the add-tab button. It stores three of
 * these views in fields and routes their click, long-click and selection events to the fragment's
 * handlers. Reset clears the same fields, again starting with the parent.
 */
package com.telbezo.browser.tabsmanagement;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telbezo.R;
import com.telbezo.base.DrawersControlFragment$$ViewInjector;

public class TabsManagementFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TabsManagementFragment target,
      Object source) {
    // Binds the fields that the fragment inherits from its parent class.
    DrawersControlFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabs_management_favicons,
        "field 'coverFlowFavicons', method 'onPreviewsItemClick', and method 'onFaviconItemSelected'");
    target.faviconsFlow = (FancyCoverFlow) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // A tap on a favicon goes to the same handler as a tap on a preview. Because the two
          // flows mirror each other's selection, it switches tabs only when the tapped favicon is
          // already the selected one.
          target.onPreviewsItemClick(position);
        }
      });
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          target.onFaviconItemSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    view = finder.findRequiredView(source, R.id.tabs_management_previews,
        "field 'coverFlowPreviews', method 'onPreviewsItemClick', method 'onPreviewsItemLongClick', and method 'onPreviewItemSelected'");
    target.previewsFlow = (FancyCoverFlow) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          target.onPreviewsItemClick(position);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
          // Passes on the handler's result, so a false return leaves the long press unconsumed.
          return target.onPreviewsItemLongClick(position);
        }
      });
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          target.onPreviewItemSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    view = finder.findRequiredView(source, R.id.tabs_management_webpage_title, "field 'webPageTitle'");
    target.webPageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabs_management_add_new_tab,
        "method 'onAddTabButtonClick' and method 'onAddTabButtonLongClick'");
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddTabButtonClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        // The handler returns true, so a long press is consumed and does not also fire the click.
        return target.onAddTabButtonLongClick();
      }
    });
  }

  /**
   * The add-tab button is never stored in a field, so only the three stored views need clearing.
   */
  public static void reset(TabsManagementFragment target) {
    DrawersControlFragment$$ViewInjector.reset(target);
    target.faviconsFlow = null;
    target.previewsFlow = null;
    target.webPageTitle = null;
  }
}
