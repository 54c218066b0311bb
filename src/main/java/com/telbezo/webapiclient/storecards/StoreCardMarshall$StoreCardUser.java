package com.telbezo.webapiclient.storecards;

import com.google.gson.annotations.SerializedName;

public class StoreCardMarshall$StoreCardUser
{
	@SerializedName("total")
	public StoreCardMarshall$StoreCardUser$StoreCardAmount total;
}
