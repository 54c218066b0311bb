/*
 * Shows recent searches one row per item, each displaying its query text, and recycles row views
 * by keeping their holder in the view tag.
 */
package com.telbezo.browser.search.recentsearches;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.telbezo.R;
import com.telbezo.model.RecentSearch;

import java.util.List;

public class RecentSearchesAdapter extends ArrayAdapter<RecentSearch> {

    private LayoutInflater inflater;

    public RecentSearchesAdapter(Activity activity, List<RecentSearch> objects) {
        // Resource id 0 is passed because getView is overridden and inflates its own row layout.
        super(activity, 0, objects);
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RecentSearchesAdapter$ViewHolder viewHolder;

        // A recycled view already carries its holder as tag, so the lookup is skipped; new rows
        // are inflated unattached and tagged so later reuse finds the holder.
        if (view != null) {
            viewHolder = (RecentSearchesAdapter$ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.row_recent_search, parent, false);
            viewHolder = new RecentSearchesAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        }

        final RecentSearch recentSearch = getItem(position);

        viewHolder.searchText.setText(recentSearch.query);

        return view;
    }

}
