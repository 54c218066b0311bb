/*
 * Charity export record whose apply loads the local charity by id, then either deletes it on
 * DELETE or copies the fields across and saves.
 */
package com.telbezo.webapiclient.appdata;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.Charity;

public class CharityDataExport extends BaseExport {

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("fixed")
    public boolean fixed;

    @SerializedName("minDonation")
    public int minDonation;

    public void apply(Object... extraParams) {
        // Get the charity object for this ID
        Charity charity = Charity.getForId(id);

        if ("DELETE".equals(this.action)) {
            charity.delete();
        } else {
            charity.name = this.name;
            charity.url = this.url;
            charity.isFixed = this.fixed;
            // A fixed charity is also marked as user-selected, and a non-fixed one has both flags
            // cleared.
            charity.isUserSelected = this.fixed;

            // Only fixed charities take minDonation as their percentage; the others keep their
            // stored value.
            if (this.fixed) {
                charity.percentage = this.minDonation;
            }

            charity.save();
        }
    }
}
