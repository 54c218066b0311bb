/*
 * Shows recent browsing history in a list and hands the chosen page back to the screen that
 * started this one. onCreate fills the list from WebPage.recentHistory, capped by an integer
 * resource, and uses noHistoryItems as the view shown while the adapter is empty. listView and
 * noHistoryItems are set by HistoryActivity$$ViewInjector and are dereferenced right after
 * setContentView, so they must be bound by then. Tapping an entry returns it as a load request and
 * finishes.
 */
package com.telbezo.browseroptions.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.telbezo.R;
import com.telbezo.base.BaseActivity;
import com.telbezo.eventbus.Event;
import com.telbezo.model.WebPage;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {

    public static final String TAG = HistoryActivity.class.getSimpleName();

    ListView listView;
    View noHistoryItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        int count = getResources().getInteger(R.integer.history_item_limit);
        listView.setAdapter(new HistoryAdapter(this, WebPage.recentHistory(count)));

        listView.setEmptyView(noHistoryItems);
    }

    void openHistoryEntry(int position) {
        // List positions count header rows, so they are shifted to index the adapter; with one
        // header, position 3 becomes adapter item 2.
        position -= listView.getHeaderViewsCount();

        WebPage wp = ((HistoryAdapter) listView.getAdapter()).getItem(position);
        // The caller receives the event and the page, wrapped in an Object array, under these two
        // extra keys.
        setResult(8734, new Intent()
                .putExtra("event", Event.LOAD_WEBPAGE_REQUEST)
                .putExtra("event_values",  new Object[]{wp}));
        finish();
    }

    boolean showHistoryUrl(int position) {
        Toast.makeText(
                this,
                ((HistoryAdapter) listView.getAdapter()).getItem(position).url,
                Toast.LENGTH_SHORT
        ).show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    void clearHistory() {
        WebPage.clearHistory();
        // A new empty adapter replaces the old one, so the empty view appears at once without
        // reading history again.
        listView.setAdapter(new HistoryAdapter(this, new ArrayList<WebPage>()));
        ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    boolean showClearHistoryHint() {
        Toast.makeText(this, R.string.delete_hint, Toast.LENGTH_LONG).show();
        return true;
    }
}
