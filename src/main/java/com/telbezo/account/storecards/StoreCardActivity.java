/*
 * Lists store cards twice: the favourites in a gallery and all cards in a list below it. Both are
 * narrowed by the same lowercased search text on every edit. A click in either view opens
 * StoreCardDetailsActivity with the card reloaded by id. When the user comes back from another
 * screen, onRestart rebuilds the gallery adapter from the current favourites and filters again.
 * filter hides the gallery whenever no favourite matches.
 */
package com.telbezo.account.storecards;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.base.BaseActivity;
import com.telbezo.model.StoreCard;

/**
 * The favourite store cards in a gallery above a searchable list of all cards.
 */
public class StoreCardActivity extends BaseActivity {

    public static final String TAG = StoreCardActivity.class.getSimpleName();

    private EditText searchInput;
    private Gallery gallery;
    private StoreCardSwipeAdapter swipeAdapter;
    private StoreCardListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_cards);

        searchInput = (EditText) findViewById(R.id.store_cards_search);
        gallery = (Gallery) findViewById(R.id.store_cards_gallery);
        ListView listView = (ListView) findViewById(R.id.store_cards_list);

        swipeAdapter = new StoreCardSwipeAdapter(this, StoreCard.getFavorites());
        gallery.setAdapter(swipeAdapter);
        listAdapter = new StoreCardListAdapter(this, StoreCard.getAll());
        listView.setAdapter(listAdapter);

        // One listener serves both views; getItemAtPosition asks the clicked view's own adapter,
        // so the position is resolved against whichever filtered list was clicked.
        AdapterView.OnItemClickListener openCard = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCard((StoreCard) parent.getItemAtPosition(position));
            }
        };
        gallery.setOnItemClickListener(openCard);
        listView.setOnItemClickListener(openCard);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Filters again on every edit, including deletions, so clearing the field brings
                // back the unfiltered query.
                filter();
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Every editor action only hides the keyboard, including the keyboard's search or
                // done key; returning true marks the action as handled.
                setSoftInputVisible(searchInput, false);
                return true;
            }
        });
        // Sets the gallery's visibility once before any typing, using the field's current text.
        filter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // a card's back may have changed the favourites
        swipeAdapter = new StoreCardSwipeAdapter(this, StoreCard.getFavorites());
        gallery.setAdapter(swipeAdapter);
        // The new swipe adapter starts unfiltered, so the current search text is applied again to
        // it and to the list.
        filter();
    }

    private void filter() {
        // An empty field gives a null query; otherwise the text is lowercased, so typing "Coffee"
        // filters with "coffee".
        String query = searchInput.length() == 0 ? null : searchInput.getText().toString().toLowerCase();
        listAdapter.filter(query);
        swipeAdapter.filter(query);
        // Checked after filtering, so a search that matches no favourite collapses the gallery and
        // the list moves up into its space.
        gallery.setVisibility(swipeAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void openCard(StoreCard card) {
        // the card as saved (a card's back may have changed it since the lists were made)
        startActivity(new Intent(this, StoreCardDetailsActivity.class)
                .putExtra("store_card", StoreCard.getForId(card.id)));
    }
}
