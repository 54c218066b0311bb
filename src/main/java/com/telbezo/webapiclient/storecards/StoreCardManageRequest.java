/*
 * POSTs the given store cards, each an id and colour, to storeCards/manage with clearAll always
 * passed as true. It keeps the base class's response handling.
 */
package com.telbezo.webapiclient.storecards;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import java.util.List;

public class StoreCardManageRequest extends BaseRequest<StoreCardSendMarshall>
{
	/**
	 * Paired by index with the values array in the constructor.
	 */
	public static final String[] paramNames = new String[] { "clearAll" };

	public StoreCardManageRequest(Context context, List<StoreCardSendMarshall> storeCards, OnResponseListener<StoreCardSendMarshall> onResponseListener)
	{
		super(context, Request.Method.POST, "storeCards/manage", paramNames, new Object[] { true }, storeCards, onResponseListener, true);
	}
}
