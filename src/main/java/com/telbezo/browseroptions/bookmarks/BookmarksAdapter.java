/*
 * Renders Bookmark items as list rows for the bookmarks screen. getView reuses recycled rows
 * through a holder kept in the row's tag. It shows a folder button for items with no url, or
 * otherwise a favicon loaded with Picasso. The title is always shown, and the add/remove button
 * appears only while edit mode is on. setEditMode redraws every row, so switching modes takes
 * effect at once.
 */
package com.telbezo.browseroptions.bookmarks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.model.Bookmark;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class BookmarksAdapter extends ArrayAdapter<Bookmark> {
    private final LayoutInflater inflater;
    private final Picasso picasso;
    private boolean editMode = false;

    public BookmarksAdapter(Context context, List<Bookmark> objects) {
        // The layout resource is 0 because getView inflates rows itself and never uses the
        // ArrayAdapter default.
        super(context, 0, objects);
        this.inflater = LayoutInflater.from(context);
        this.picasso = Picasso.with(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookmarksAdapter$ViewHolder holder;
        // A recycled row already has its holder in the tag, set when the row was first inflated
        // below.
        if (convertView != null) {
            holder = (BookmarksAdapter$ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_bookmark, parent, false);
            holder = new BookmarksAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Bookmark bookmark = getItem(position);
        // A null or empty url marks a folder, the same test the activity uses to open folders.
        if (bookmark.url == null || bookmark.url.length() == 0) {
            holder.folderButton.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.folderButton.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);

            // The icon is loaded only for url rows. Folder rows hide the ImageView instead.
            loadIcon(bookmark.iconLocation, holder.iconView);
        }

        holder.titleView.setText(bookmark.name);
        // Every bind sets the button's visibility, so a recycled row never keeps the state from
        // its last position.
        holder.addRemoveButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Notifying here redraws all rows, so the remove buttons appear or disappear at once.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    private void loadIcon(String location, ImageView iconView) {
        // Builds a favicon-service URL from iconLocation. isValidUrl only checks that java.net.URL
        // can parse it. An empty or unparseable location falls back to the pin drawable.
        if (location != null && location.length() > 0 && isValidUrl("http://www.google.com/s2/favicons?domain=" + location))
            picasso.load("http://www.google.com/s2/favicons?domain=" + location).into(iconView);
        else
            picasso.load(R.drawable.ic_pin).into(iconView);
    }

    private boolean isValidUrl(String url) {
        try {
            // Constructing the URL only parses it and does not connect, so the result says nothing
            // about whether the service responds.
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
