/*
 * Backs a list of store card titles with filtering and alphabetical sections. It keeps the full
 * list plus a filtered copy, which getCount, getItem and getView read. It answers SectionIndexer
 * calls from the first letters of the titles. The section letters are collected once in the
 * constructor from the full list, in order of first appearance, while section positions are
 * searched in the filtered list.
 */
package com.telbezo.account.storecards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.model.StoreCard;
import com.telbezo.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Efficiently populate the ListView with the card titles and handle
 * filtering and section header population.
 */
public class StoreCardListAdapter extends BaseAdapter implements SectionIndexer {
    private List<StoreCard> cards;
    private List<StoreCard> filteredCards;
    private Context context;
    private List<Character> sectionLetters;

    public StoreCardListAdapter(Context context, List<StoreCard> cards) {
        this.context = context;
        this.cards = cards;
        // This is a copy, so filter can clear it without emptying the caller's list.
        this.filteredCards = new ArrayList<>(cards);

        sectionLetters = new ArrayList<>();
        for(StoreCard card : filteredCards){
            // For example, titles "Alpha", "Apex" and "Beta" give the sections ['A', 'B']. Letters
            // are case-sensitive, and an empty title throws here.
            if(!sectionLetters.contains(card.title.charAt(0))){
                sectionLetters.add(card.title.charAt(0));
            }
        }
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
        // A null query restores every card. Any other query keeps cards whose lowercased title
        // contains it, so "cof" matches "Coffee Co" but "Cof" does not. An empty query keeps all
        // cards.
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

        // A row view handed back by the ListView is reused, so only its title is rewritten and the
        // fonts are reapplied.
        if(view == null) {
            LayoutInflater inflater =
                    LayoutInflater.from(context);
            view =
                    inflater.inflate(R.layout.item_store_card_list, viewGroup, false);
        }

        ((TextView) view.findViewById(R.id.store_card_list_title)).setText(card.title);
        FontUtils.applyFonts(view);
        return view;
    }

    @Override
    public Object[] getSections() {
        return sectionLetters.toArray();
    }

    @Override
    public int getPositionForSection(int i) {
        // Returns the first filtered position whose title starts with the section letter. It
        // returns 0 when the index is past the last section or no filtered card has that letter.
        // For example, with sections ['A', 'B'] and filtered ["Beta"], both sections give 0.
        if (i < sectionLetters.size()) {
            String letter = String.valueOf(sectionLetters.get(i));
            for (int j = 0; j < getCount(); j++) {
                StoreCard card = (StoreCard) getItem(j);
                if (card.title.startsWith(letter)) {
                    return j;
                }
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        StoreCard card = (StoreCard)getItem(i);
        // This gives -1 only when the title's first letter was not collected at construction.
        return sectionLetters.indexOf(card.title.charAt(0));
    }
}
