/*
 * Edits the favourite flag and background colour of one store card, identified by the id in the
 * host activity's "store_card" intent extra. The card is reloaded by that id, a row of colour
 * swatches is built from COLOURS, and selectColour keeps the chosen colour, the card background
 * and the swatch highlighting in step. On done, save writes the card locally and puts it back into
 * the intent for the front. It then sends every current favourite to the server and flips the
 * card, casting the host to StoreCardDetailsActivity.
 */
package com.telbezo.account.storecards;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.telbezo.R;
import com.telbezo.base.BaseFragment;
import com.telbezo.model.StoreCard;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.storecards.StoreCardManageRequest;
import com.telbezo.webapiclient.storecards.StoreCardSendMarshall;

import java.util.ArrayList;
import java.util.List;

/**
 * The back of a store card: favourite and colour, saved locally and to the server.
 */
public class StoreCardBackFragment extends BaseFragment {

    // #ffRRGGBB, as StoreCardSendMarshall expects
    private static final String[] COLOURS = {
            "#ff1565c0", "#ff2e7d32", "#ffc62828", "#ffef6c00", "#ff6a1b9a", "#ff37474f"};

    /**
     * Read from storage by the extra's id rather than used as deserialized, so it holds the last
     * saved state.
     */
    private StoreCard card;
    /**
     * The colour chosen on the swatches; it reaches the card only when save runs.
     */
    private String colour;
    private View cardBack;
    private CheckBox favourite;
    private ViewGroup colours;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host's intent must carry a serialized StoreCard under "store_card"; only its id is
        // used.
        StoreCard extra = (StoreCard) getActivity().getIntent().getSerializableExtra("store_card");
        card = StoreCard.getForId(extra.id);
        return inflater.inflate(R.layout.fragment_store_card_back, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardBack = view.findViewById(R.id.store_card_back);
        favourite = (CheckBox) view.findViewById(R.id.store_card_back_favourite);
        colours = (ViewGroup) view.findViewById(R.id.store_card_back_colours);
        TextView title = (TextView) view.findViewById(R.id.store_card_back_title);

        title.setText(card.title);
        favourite.setChecked(card.isFavourite);
        // The text colour is optional; when set it must be a string Color.parseColor accepts, or
        // IllegalArgumentException is thrown.
        if (card.textColour != null) {
            int textColor = Color.parseColor(card.textColour);
            title.setTextColor(textColor);
            favourite.setTextColor(textColor);
            ((TextView) view.findViewById(R.id.store_card_back_colour_label)).setTextColor(textColor);
        }

        // 40dp in pixels: at density 2.0 each swatch is 80 px square, with a right margin of 80 /
        // 4 = 20 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (final String swatchColour : COLOURS) {
            View swatch = new View(getActivity());
            swatch.setBackgroundColor(Color.parseColor(swatchColour));
            // The colour string is stored as the tag, so selectColour can compare each swatch with
            // the selection without a separate list.
            swatch.setTag(swatchColour);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectColour(swatchColour);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, size / 4, 0);
            colours.addView(swatch, params);
        }
        // Runs after all swatches exist so that the highlighting loop finds them; a card with no
        // stored colour starts on the first entry of COLOURS.
        selectColour(card.colour != null ? card.colour : COLOURS[0]);

        view.findViewById(R.id.store_card_back_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Compares parsed colour values, not strings, so "#FF1565C0" still highlights the "#ff1565c0"
     * swatch. A stored colour not in COLOURS dims every swatch to 0.3 but still colours the back.
     */
    private void selectColour(String newColour) {
        colour = newColour;
        int colourValue = Color.parseColor(newColour);
        cardBack.setBackgroundColor(colourValue);
        for (int i = 0; i < colours.getChildCount(); i++) {
            View swatch = colours.getChildAt(i);
            swatch.setAlpha(Color.parseColor((String) swatch.getTag()) == colourValue ? 1f : 0.3f);
        }
    }

    void save() {
        // Saved before the favourites query below, so the list sent to the server already includes
        // or leaves out this card.
        card.isFavourite = favourite.isChecked();
        card.colour = colour;
        card.save();

        // the front is built from the intent's card
        final Activity activity = getActivity();
        activity.getIntent().putExtra("store_card", card);

        // The request carries the full set of favourites, not only this card.
        List<StoreCardSendMarshall> favourites = new ArrayList<>();
        for (StoreCard favouriteCard : StoreCard.getFavorites()) {
            favourites.add(new StoreCardSendMarshall(favouriteCard));
        }
        // A failure only shows a toast and keeps the local save; the card flips at the end of save
        // without waiting for this response.
        new StoreCardManageRequest(activity, favourites, new OnResponseListener<StoreCardSendMarshall>() {
            @Override
            public void onError(VolleyError error) {
                Toast.makeText(activity, R.string.store_card_not_updated, Toast.LENGTH_LONG).show();
            }
        }).run();

        ((StoreCardDetailsActivity) activity).flipCard(true);
    }
}
