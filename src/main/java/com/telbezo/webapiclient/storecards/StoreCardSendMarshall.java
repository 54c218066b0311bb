/*
 * Builds the id and colour sent for a store card. The colour replaces "#ff" with "0x", so
 * "#ff336699" becomes "0x336699".
 */
package com.telbezo.webapiclient.storecards;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.StoreCard;

public class StoreCardSendMarshall
{
	@SerializedName("id")
	public int storeCardId;

	@SerializedName("colour")
	public String colour;

	public StoreCardSendMarshall(StoreCard storeCard)
	{
		this.storeCardId = storeCard.id;
		this.colour = storeCard.colour.replace("#ff", "0x");
	}
}
