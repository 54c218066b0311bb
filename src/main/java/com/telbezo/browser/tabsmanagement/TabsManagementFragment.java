/*
 * Shows the open tabs as two linked cover flows: a preview strip, and a favicon strip with the
 * selected page's title. From it the user can switch, close or add tabs. The tab list arrives as a
 * serialized argument and one instance is shared by both adapters, so a swipe-dismiss removes the
 * tab from it and then refreshes both. Selecting an item in either flow moves the other flow to
 * the same position. Each switch or add action is sent on the event bus as a tab event, and the
 * fragment then closes.
 */
package com.telbezo.browser.tabsmanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.Toast;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.google.android.SwipeDismissListViewTouchListener;
import com.telbezo.R;
import com.telbezo.base.DrawersControlFragment;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.OpenedTab;
import com.telbezo.model.WebPage;

import java.util.ArrayList;
import java.util.List;

public class TabsManagementFragment extends DrawersControlFragment {

  public static final String TAG = TabsManagementFragment.class.getSimpleName();

  FancyCoverFlow faviconsFlow;
  FancyCoverFlow previewsFlow;
  TextView webPageTitle;

  List<OpenedTab> tabs;
  FaviconsAdapter faviconsAdapter;
  PreviewsAdapter previewsAdapter;

  public static TabsManagementFragment newInstance(ArrayList<OpenedTab> list) {
    Bundle bundle = new Bundle();
    // The key must match the one read in onCreate; the list is passed as an ArrayList because the
    // bundle stores it as a Serializable.
    bundle.putSerializable("tab_list", list);

    TabsManagementFragment tabsManagementFragment = new TabsManagementFragment();
    tabsManagementFragment.setArguments(bundle);

    return tabsManagementFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    tabs = (List<OpenedTab>) getArguments().getSerializable("tab_list");

    // Both adapters get the same list instance, which the dismiss callback relies on when it
    // removes a tab and refreshes them.
    faviconsAdapter = new FaviconsAdapter(getActivity(), tabs);
    previewsAdapter = new PreviewsAdapter(getActivity(), tabs);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_tabs_management, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    faviconsFlow.setAdapter(faviconsAdapter);
    faviconsFlow.setSpacing(getResources().getDimensionPixelSize(R.dimen.tabs_management_flow_facicons_spacing));

    previewsFlow.setAdapter(previewsAdapter);
    // Negated, so neighbouring previews overlap by the same distance that separates the favicons.
    previewsFlow.setSpacing(-getResources().getDimensionPixelSize(R.dimen.tabs_management_flow_facicons_spacing));
    previewsFlow.setOnTouchListener(new SwipeDismissListViewTouchListener(previewsFlow, new PreviewDismissCallback(this)));

    // Starts both flows on the first focused tab without animation; if no tab is focused, both
    // keep their default selection.
    for(int i = 0; i < tabs.size(); ++i)
      if(tabs.get(i).isFocused) {
        faviconsFlow.setSelection(i, false);
        previewsFlow.setSelection(i, false);
        break;
      }

    // Applies the current orientation at once, so the layout is right before any change arrives.
    onConfigurationChanged(getResources().getConfiguration());
  }

  void onFaviconItemSelected(int position) {
    previewsFlow.setSelection(position, true);
  }

  void onPreviewsItemClick(int position) {
    // Only a tap on the preview that is already selected switches to it; with item 2 selected, a
    // tap on item 3 does nothing here.
    if(previewsFlow.getSelectedItemPosition() == position) {
      EventBus.getInstance().dispatch(Event.TABS_SWITCH_REQUEST, tabs.get(position));
      closeFragment();
    }
  }

  boolean onPreviewsItemLongClick(int position) {
    WebPage webPage = tabs.get(position).webPage;

    if (webPage != null) {
      Toast.makeText(getActivity(), webPage.url, Toast.LENGTH_LONG).show();
    }

    return false;
  }

  void onPreviewItemSelected(int position) {
    // Keeps the favicon strip at the same position and shows the page title, or clears it when the
    // tab has no page.
    faviconsFlow.setSelection(position, true);

    WebPage webPage = tabs.get(position).webPage;

    if (webPage != null) {
      webPageTitle.setText(webPage.title);
    } else {
      webPageTitle.setText(null);
    }
  }

  void onAddTabButtonClick() {
    // The final false asks for a normal tab rather than a private one, the same as choosing the
    // first entry of the long-press dialog.
    EventBus.getInstance().dispatch(Event.TABS_OPEN_REQUEST, null, false);
    closeFragment();
  }

  boolean onAddTabButtonLongClick() {
    new AlertDialog.Builder(getActivity())
        .setTitle(R.string.tabs_management_add_tab_title)
        .setItems(R.array.normal_and_private_text, new AddTabClickListener(this))
        .show();
    return true;
  }

  @Override
  public void onConfigurationChanged(Configuration config) {
    super.onConfigurationChanged(config);

    // In landscape only the preview strip stays; the favicon strip and the title are hidden.
    boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;

    faviconsFlow.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
    webPageTitle.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
  }

  static class AddTabClickListener implements DialogInterface.OnClickListener {
    final TabsManagementFragment fragment;

    AddTabClickListener(TabsManagementFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Entry index 1 asks for a private tab and any other index for a normal one; the screen closes
     * in either case.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
      // the second entry opens a private tab
      EventBus.getInstance().dispatch(Event.TABS_OPEN_REQUEST, null, which == 1);
      fragment.closeFragment();
    }
  }

  static class PreviewDismissCallback implements SwipeDismissListViewTouchListener.DismissCallbacks {
    final TabsManagementFragment fragment;

    PreviewDismissCallback(TabsManagementFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public boolean canDismiss(int position) {
      return true;
    }

    @Override
    public void onDismiss(Gallery gallery, int[] reverseSortedPositions) {
      // Positions arrive highest first, so each removal leaves the lower indices valid; for [3,
      // 1], index 3 is removed before index 1.
      for (int position : reverseSortedPositions) {
        EventBus.getInstance().dispatch(Event.TABS_CLOSE_REQUEST, fragment.tabs.remove(position));

        // Once the last tab is removed, the screen closes instead of refreshing the adapters.
        if(fragment.tabs.size() == 0) {
          fragment.closeFragment();
        } else {
          fragment.previewsAdapter.notifyDataSetChanged();
          fragment.faviconsAdapter.notifyDataSetChanged();
        }
      }
    }
  }
}
