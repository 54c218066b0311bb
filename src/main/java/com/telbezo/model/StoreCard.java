/*
 * Persists store cards in the StoreCards table with display colours, a barcode and a raised
 * amount, looked up by the _ID column from BaseModel. A card can also be matched against a
 * StoreCardMarshall by id.
 */
package com.telbezo.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.telbezo.webapiclient.storecards.StoreCardMarshall;

import java.util.List;

@Table(name = "StoreCards")
public class StoreCard extends BaseModel {

    public static final String DB_TITLE = "Title";
    public static final String DB_STORE_ICON_URL = "StoreIconUrl";
    public static final String DB_CURRENCY = "Currency";
    public static final String DB_COLOUR = "Colour";
    public static final String DB_TEXT_COLOUR = "TextColour";
    public static final String DB_BARCODE_URL = "BarcodeUrl";
    public static final String DB_RAISED = "RaisedAmount";
    public static final String DB_IS_FIXED = "IsFixed";
    public static final String DB_FAVOURITE = "IsFavourite";

    @Column(name = DB_TITLE)
    public String title;

    @Column(name = DB_STORE_ICON_URL)
    public String storeIconUrl;

    @Column(name = DB_CURRENCY)
    public String currency;

    @Column(name = DB_COLOUR)
    public String colour;

    @Column(name = DB_TEXT_COLOUR)
    public String textColour;

    @Column(name = DB_BARCODE_URL)
    public String barcodeUrl;

    @Column(name = DB_IS_FIXED)
    public boolean isFixed;

    @Column(name = DB_RAISED)
    public int raisedAmount;

    @Column(name = DB_FAVOURITE)
    public boolean isFavourite;

    /**
     * Equal to a StoreCard with the same id, or to a StoreCardMarshall whose storeCardId equals
     * this id, so a list of cards can be searched with a marshall.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof StoreCard && ((StoreCard) o).id == id) ||
                (o instanceof StoreCardMarshall && ((StoreCardMarshall) o).storeCardId == id);
    }

    /**
     * Returns the stored card, or a new unsaved one holding only this id when none matches.
     */
    public static StoreCard getForId(int id) {
        return (StoreCard) getForId(StoreCard.class, id);
    }

    /**
     * Returns all cards, sorted by title from A to Z.
     */
    public static List<StoreCard> getAll() {
        return new Select()
                .from(StoreCard.class)
                .orderBy(StoreCard.DB_TITLE + " ASC")
                .execute();
    }

    /**
     * Returns cards flagged as favourite, in database order.
     */
    public static List<StoreCard> getFavorites() {
        return new Select()
                .from(StoreCard.class)
                .where(StoreCard.DB_FAVOURITE + " = ?", true)
                .execute();
    }

}
