package com.telbezo.webapiclient.storecards;

import com.google.gson.annotations.SerializedName;

public class StoreCardMarshall$StoreCardUser$StoreCardAmount
{
	@SerializedName("amount")
	public int amount;

	@SerializedName("currency")
	public String currency;
}
