/*
 * Fetches one store card by id from storeCards/detail and takes the "storeCard" object from the
 * reply. Before the listener receives it, the card's favourite flag, raised total, currency and
 * any barcode URL are copied onto the local StoreCard.
 */
package com.telbezo.webapiclient.storecards;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreCardDetailsRequest extends BaseRequest<StoreCardMarshall>
{
	private static final String[] paramNames = new String[] { "storeCardId" };

	public StoreCardDetailsRequest(Context context, int storeCardId, OnResponseListener<StoreCardMarshall> onResponseListener)
	{
		super(context, Request.Method.GET, "storeCards/detail", paramNames, new Object[] { storeCardId }, null, onResponseListener, true);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONObject("storeCard").toString();
	}

	@Override
	protected void deliverResponse(StoreCardMarshall storeCard)
	{
		// Applied first so the listener already sees the updated local card.
		storeCard.applyToStoreCard();
		super.deliverResponse(storeCard);
	}
}
