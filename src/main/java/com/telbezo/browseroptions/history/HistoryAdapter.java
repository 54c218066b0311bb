/*
 * Supplies the history list rows: each WebPage is shown as its title plus either its favicon,
 * loaded through Picasso, or a placeholder icon when the favicon file does not exist. Rows are
 * recycled through a ViewHolder kept in each row's tag, so the views are looked up once per
 * inflated row rather than on every bind.
 */
package com.telbezo.browseroptions.history;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.base.BaseAdapterViewHolder;
import com.telbezo.model.WebPage;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<WebPage> {

    private final Context context;
    private final LayoutInflater inflater;
    private final Picasso picasso;

    public HistoryAdapter(Activity context, List<WebPage> items) {
        // getView is overridden, so rows never come from the layout argument passed to the
        // superclass.
        super(context, 0, items);
        this.context = context;
        inflater = context.getLayoutInflater();
        picasso = Picasso.with(this.context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if(convertView != null) {
            // A recycled row already carries its holder in its tag, set when that row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        else {
            // attachToRoot is false because the list adds the returned row to itself.
            convertView = inflater.inflate(R.layout.history_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        WebPage webPage = getItem(position);

        // Both visibilities are set on every bind because a recycled row may still show the
        // previous page's icon state.
        picasso.load(webPage.favicon).into(holder.historyFavicon);
        holder.historyFavicon.setVisibility(webPage.favicon.exists() ? View.VISIBLE : View.GONE);
        holder.placeholderIcon.setVisibility(webPage.favicon.exists() ? View.GONE : View.VISIBLE);
        holder.historyTitle.setText(webPage.title);

        return convertView;
    }

    /**
     * Holds one row's views; its fields are assigned by HistoryAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder extends BaseAdapterViewHolder {

        ImageView historyFavicon;
        View placeholderIcon;
        TextView historyTitle;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
