package com.telbezo.webapiclient.appdata;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.StoreCard;

public class StoreCardExport extends BaseExport {

    @SerializedName("name")
    public String name;

    @SerializedName("colour")
    public String colour;

    @SerializedName("image")
    public String storeIconUrl;

    @SerializedName("barcode")
    public String barcodeUrl;

    @SerializedName("fixed")
    public boolean fixed;

    public void apply(Object... extraParams) {
        // Get the store card for the current ID (whether it exists or not)
        StoreCard storeCard = StoreCard.getForId(this.id);

        // Are we deleting this card?
        if ("DELETE".equals(this.action)) {

            //Delete the store card
            storeCard.delete();

        } else {

            // Applied the data from the response to the store card and save
            storeCard.title = this.name;
            // colour must be present. Every "0x" is replaced, e.g. "0xFF336699" becomes
            // "#FF336699".
            storeCard.colour = this.colour.replace("0x", "#");

            storeCard.storeIconUrl = this.storeIconUrl;
            storeCard.barcodeUrl = this.barcodeUrl;
            storeCard.isFixed = this.fixed;
            storeCard.save();
        }
    }
}
