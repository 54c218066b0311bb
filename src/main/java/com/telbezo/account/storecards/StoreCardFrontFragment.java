/*
 * Shows the front of one store card, read from the hosting activity's intent, and refreshes it
 * from the web API. onCreateView takes the card from the "store_card" extra and tints the card
 * background. onViewCreated binds that card at once, then requests further details and binds again
 * with the card looked up by the returned id. It also lets the settings area flip the card to its
 * back. bindCard fills the icon, title, raised amount and barcode and applies the text colour.
 */
package com.telbezo.account.storecards;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.base.BaseFragment;
import com.telbezo.model.StoreCard;
import com.telbezo.utils.BarcodeUtil;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.storecards.StoreCardDetailsRequest;
import com.telbezo.webapiclient.storecards.StoreCardMarshall;

public class StoreCardFrontFragment extends BaseFragment {
    ImageView storeIcon;
    TextView storeCardTitle;
    TextView raisedAmount;
    ImageView barcode;
    ViewGroup settingsContainer;

    /**
     * These are set only when the intent carries the store_card extra. The later methods use both
     * directly, so the extra must be present.
     */
    private StoreCard card;
    private Picasso picasso;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_card_front, container, false);
        if(getActivity().getIntent().hasExtra("store_card")){
            this.card = (StoreCard) getActivity().getIntent().getSerializableExtra("store_card");
            picasso = Picasso.with(getActivity());
            // A PorterDuff SRC filter paints the background's drawn pixels entirely in the card
            // colour. parseColor throws IllegalArgumentException for a string it cannot read.
            view.findViewById(R.id.store_card_front).getBackground().setColorFilter(Color.parseColor(card.colour), PorterDuff.Mode.SRC);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindCard(card);

        //get further details
        new StoreCardDetailsRequest(getActivity(), card.id, new OnResponseListener<StoreCardMarshall>() {
            @Override
            public void onSuccess(StoreCardMarshall response) {
                // The response can arrive after the view is destroyed, and getView() is then null.
                // Binding in that state would write into released views, so it is skipped.
                if (getView() != null) bindCard(StoreCard.getForId(response.storeCardId));
            }
        }).run();

        // The flip goes through the host activity, so this fragment must sit in
        // StoreCardDetailsActivity or the cast fails.
        settingsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StoreCardDetailsActivity)getActivity()).flipCard(false);
            }
        });
    }

    /**
     * Runs up to twice per view, first with the intent's card and then with the fetched one. Each
     * step overwrites the earlier value, except that an empty barcode URL keeps any barcode
     * already loaded.
     */
    private void bindCard(StoreCard card){
        picasso.load(card.storeIconUrl).into(storeIcon);

        storeCardTitle.setText(card.title);
        // The currency and the amount are joined by a single space, so currency "GBP" gives "GBP "
        // followed by the amount. Without a currency the text is null, which shows as empty.
        raisedAmount.setText(card.currency != null ? card.currency+" "+card.raisedAmount : null);

        if(card.barcodeUrl != null && card.barcodeUrl.length() > 0){
            String newUrl = BarcodeUtil.getSizedBarcodeUrl(getActivity(), card.barcodeUrl);
            picasso.load(newUrl).into(barcode);
        }

        // Fixed cards hide the settings area. The same value later decides whether the settings
        // views are recoloured.
        int textColourVisibility = card.isFixed ? View.GONE : View.VISIBLE;
        settingsContainer.setVisibility(textColourVisibility);

        //do colours
        if(card.textColour != null){
            // Without a textColour the views keep their layout colours. The labels have no fields,
            // so they are found by id in the root view. getView() already returns that root during
            // onViewCreated.
            int textColor = Color.parseColor(card.textColour);
            storeCardTitle.setTextColor(textColor);

            View rootView = getView();
            ((TextView) rootView.findViewById(R.id.charity_card_label)).setTextColor(textColor);

            if(textColourVisibility == View.VISIBLE){
                ((Button) rootView.findViewById(R.id.settings_button)).setTextColor(textColor);
                ((TextView) rootView.findViewById(R.id.settings_label)).setTextColor(textColor);
            }

            raisedAmount.setTextColor(textColor);
            ((TextView) rootView.findViewById(R.id.raised_amount_label)).setTextColor(textColor);
            ((TextView) rootView.findViewById(R.id.barcode_label)).setTextColor(textColor);
        }
    }

    /**
     * The title is URI-encoded so that symbols survive in the query, for example "A & B" becomes
     * "A%20%26%20B". If no installed app resolves the ACTION_VIEW intent, the tap does nothing.
     */
    void openInMaps(){
        // search the map app for the store by its title
        Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(card.title));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        mapIntent.setData(gmmIntentUri);
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }
}
