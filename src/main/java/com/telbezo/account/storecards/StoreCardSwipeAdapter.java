/*
 * Supplies one card-shaped view per store card and filters them the same way as the list adapter.
 * getView inflates a view once, keeps a ViewHolder in the view's tag, and on each call rebinds the
 * icon, title, text colours, barcode and background tint from the filtered card at that position.
 * Because views are recycled, every branch sets or clears each view it touches, so nothing from
 * the previously shown card remains.
 */
package com.telbezo.account.storecards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.base.BaseAdapterViewHolder;
import com.telbezo.model.StoreCard;
import com.telbezo.utils.BarcodeUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreCardSwipeAdapter extends BaseAdapter {
    private List<StoreCard> cards;
    private List<StoreCard> filteredCards;
    private Context context;

    public StoreCardSwipeAdapter(Context context, List<StoreCard> cards) {
        this.context = context;
        this.cards = cards;
        // This is a copy, so clearing it in filter leaves the caller's list intact.
        this.filteredCards = new ArrayList<>(cards);
    }

    public int getCount() {
        return filteredCards.size();
    }

    public Object getItem(int i) {
        return filteredCards.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * Filter the local store cards based on the passed in
     * query term
     * @param query the filter term
     */
    protected void filter(String query){
        // The query is compared against lowercased titles, so it only matches if it is lowercase
        // too. A null query brings back every card.
        if(query == null){
            filteredCards = new ArrayList<>(cards);
        }else{
            filteredCards.clear();
            for(StoreCard card : cards){
                if(card.title.toLowerCase().contains(query)){
                    filteredCards.add(card);
                }
            }
        }
        notifyDataSetChanged();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        StoreCard card = filteredCards.get(i);
        // Picasso.with returns one shared instance, so fetching it on every call does not build
        // new loaders.
        Picasso picasso = Picasso.with(context);

        StoreCardSwipeAdapter.ViewHolder holder;
        if(view == null) {
            LayoutInflater inflater =
                    LayoutInflater.from(context);
            view =
                    inflater.inflate(R.layout.item_store_card_swipe, viewGroup, false);
            // A new view gets its holder stored as its tag. Recycled views take the holder back
            // from the tag instead of building another.
            holder = new StoreCardSwipeAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (StoreCardSwipeAdapter.ViewHolder)view.getTag();
        }

        picasso.load(card.storeIconUrl).into(holder.storeIcon);

        holder.storeCardTitle.setText(card.title);

        // With no textColour both texts fall back to white, which overwrites any colour left from
        // the card shown before.
        if(card.textColour != null){
            holder.storeCardTitle.setTextColor(Color.parseColor(card.textColour));
            holder.charityCardLabel.setTextColor(Color.parseColor(card.textColour));
        } else {
            holder.storeCardTitle.setTextColor(Color.WHITE);
            holder.charityCardLabel.setTextColor(Color.WHITE);
        }

        if(card.barcodeUrl != null && card.barcodeUrl.length() > 0){
            String newUrl = BarcodeUtil.getSizedBarcodeUrl(context, card.barcodeUrl);
            picasso.load(newUrl).into(holder.storeBarcode);
        } else {
            // Without a barcode URL, any pending load into this recycled view is cancelled and its
            // image is cleared. This keeps an earlier card's barcode from arriving late or staying
            // on screen.
            picasso.cancelRequest(holder.storeBarcode);
            holder.storeBarcode.setImageDrawable(null);
        }

        // The SRC filter fills the background with the card colour. parseColor throws
        // IllegalArgumentException on a string it cannot read.
        holder.storeCard.getBackground().setColorFilter(Color.parseColor(card.colour), PorterDuff.Mode.SRC);

        return view;
    }

    /**
     * Holds one card view's children. The fields are package-private so that the injector in the
     * same package can assign them.
     */
    static class ViewHolder extends BaseAdapterViewHolder{
        ViewGroup storeCard;
        ImageView storeIcon;
        TextView storeCardTitle;
        TextView charityCardLabel;
        ImageView storeBarcode;

        public ViewHolder(View view){
            super(view);
        }
    }
}
