/*
 * Feeds an expandable list of search-site categories and their sites, switching between two views
 * of the same data. While no category is chosen (expandedGroup is -1) every category is expanded
 * and shows at most its first three sites; choosing one swaps every lookup to the full lists and
 * expands only that category. toggleGroup changes this state and drives the list, which the
 * adapter captures from the first group view it renders. Category and site rows share one holder
 * type.
 */
package com.telbezo.browser.search.searchsites;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.model.SearchSite;
import com.telbezo.model.SearchSiteCategory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchSitesAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private Picasso picasso;
    private ExpandableListView listView;
    private LinkedHashMap<SearchSiteCategory, List<SearchSite>> allGroups;
    private LinkedHashMap<SearchSiteCategory, List<SearchSite>> limitedGroups; // limit amount of search sites per group (default)
    private String filter;
    /**
     * Index of the single category showing its full site list, or -1 when all categories show the
     * trimmed lists.
     */
    private int expandedGroup;

    public SearchSitesAdapter(Activity activity, LinkedHashMap<SearchSiteCategory, List<SearchSite>> groups) {
        allGroups = groups;

        // Create a map with groups that contain a limited amount of search sites (3)
        limitedGroups = new LinkedHashMap<>();
        for (SearchSiteCategory category : groups.keySet()) {
            List<SearchSite> searchSites = new ArrayList<>();
            for (SearchSite searchSite : groups.get(category)) {
                searchSites.add(searchSite);
                // Stops after the third site, so a category with 5 sites keeps sites 1 to 3, one
                // with 2 keeps both, and an empty one maps to an empty list.
                if (searchSites.size() == 3) break;
            }
            limitedGroups.put(category, searchSites);
        }

        expandedGroup = -1;
        inflater = activity.getLayoutInflater();
        picasso = Picasso.with(activity);
    }

    private LinkedHashMap<SearchSiteCategory, List<SearchSite>> currentGroups() {
        // Every group and child lookup goes through here, so changing expandedGroup switches the
        // data behind every position at once.
        return expandedGroup == -1 ? limitedGroups : allGroups;
    }

    @Override
    public int getGroupCount() {
        return currentGroups().keySet().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Positions map to categories by the map's insertion order; toArray builds a fresh key
        // array on each call.
        Object category = currentGroups().keySet().toArray()[groupPosition];
        return currentGroups().get(category).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return currentGroups().keySet().toArray()[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object category = currentGroups().keySet().toArray()[groupPosition];
        return currentGroups().get(category).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds reports false, so the list cannot tell rows apart by id.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        SearchSitesAdapter$ViewHolder viewHolder;

        // The list is only reachable through the parent passed here, so it is stored on the first
        // group render and all groups are expanded then, matching the default state.
        if (listView == null) {
            listView = (ExpandableListView) parent;
            expandAllGroups();
        }

        // Create view and set view holder
        if (view != null) {
            viewHolder = (SearchSitesAdapter$ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.row_search_site_category, parent, false);
            viewHolder = new SearchSitesAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        }

        SearchSiteCategory category = (SearchSiteCategory) getGroup(groupPosition);
        viewHolder.name.setText(category.name);
        // The toggle is checked only on the header of the chosen category.
        viewHolder.toggle.setChecked(groupPosition == expandedGroup);

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        SearchSitesAdapter$ViewHolder viewHolder;

        // Create view and set view holder
        if (view != null) {
            viewHolder = (SearchSitesAdapter$ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.row_search_site, parent, false);
            viewHolder = new SearchSitesAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        }

        SearchSite searchSite = (SearchSite) getChild(groupPosition, childPosition);

        // Picasso loads the icon asynchronously into the recycled image view.
        picasso.load(searchSite.iconUrl).into(viewHolder.icon);
        // When a non-empty filter is set, its text is shown in place of each site's name; null or
        // empty shows the real name.
        viewHolder.name.setText(filter != null && !filter.isEmpty() ? filter : searchSite.name);

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Requires listView, so it only works after getGroupView has run. From the default state it
     * switches to full lists, collapses all and expands the tapped category; tapping the chosen
     * one again returns to trimmed lists with all expanded; tapping another collapses the old one
     * and expands the new one. Example: state -1, tap 2 gives 2; tap 2 again gives -1; tap 0 while
     * at 2 gives 0.
     */
    public void toggleGroup(int groupPosition) {
        if (expandedGroup == -1) {
            expandedGroup = groupPosition;
            // The data change is announced before collapsing and expanding so the list works from
            // the new group contents.
            this.notifyDataSetChanged();
            for (int i = 0; i < getGroupCount(); i++) {
                listView.collapseGroup(i);
            }
            listView.expandGroup(groupPosition);
        } else if (expandedGroup == groupPosition) {
            expandedGroup = -1;
            this.notifyDataSetChanged();
            expandAllGroups();
        } else {
            listView.collapseGroup(expandedGroup);
            listView.expandGroup(groupPosition);
            expandedGroup = groupPosition;
        }
    }

    private void expandAllGroups() {
        for (int i = 0; i < getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * The refresh redraws visible site rows with the new name text.
     */
    public void setFilter(String filter) {
        this.filter = filter;
        this.notifyDataSetChanged();
    }

}
