/*
 * Maps a store card from the server: its favourite flag, the user's raised total and currency, and
 * an optional barcode URL. It writes those values onto the local StoreCard with the same id.
 */
package com.telbezo.webapiclient.storecards;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.StoreCard;

public class StoreCardMarshall
{
	@SerializedName("id")
	public int storeCardId;

	@SerializedName("favourite")
	public boolean isFavourite;

	@SerializedName("user")
	public StoreCardUser user;

	@SerializedName("url")
	public String barcodeUrl;

	public void applyToStoreCard(Object... params)
	{
		StoreCard storeCard = StoreCard.getForId(this.storeCardId);
		storeCard.isFavourite = this.isFavourite;
		storeCard.raisedAmount = this.user.total.amount;
		storeCard.currency = this.user.total.currency;
		// A missing barcode URL keeps the stored one rather than clearing it.
		if (this.barcodeUrl != null)
			storeCard.barcodeUrl = this.barcodeUrl;
		storeCard.save();
	}

	public static class StoreCardUser
	{
		@SerializedName("total")
		public StoreCardAmount total;

		public static class StoreCardAmount
		{
			@SerializedName("amount")
			public int amount;

			@SerializedName("currency")
			public String currency;
		}
	}
}
