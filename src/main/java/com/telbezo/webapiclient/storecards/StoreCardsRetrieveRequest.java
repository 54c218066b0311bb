/*
 * Gets the user's store cards from storeCards/retrieve and makes the local StoreCard rows follow
 * them. On delivery, each local card that is not fixed and not in the list loses its favourite
 * flag and is saved. Each returned card is then applied to its local row, and only then does the
 * base class deliver the list.
 */
package com.telbezo.webapiclient.storecards;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.model.StoreCard;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreCardsRetrieveRequest extends BaseRequest<List<StoreCardMarshall>>
{
	public StoreCardsRetrieveRequest(Context context, OnResponseListener<List<StoreCardMarshall>> onResponseListener)
	{
		super(context, Request.Method.GET, "storeCards/retrieve", null, null, null, onResponseListener, true);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONArray("storeCards").toString();
	}

	@Override
	protected void deliverResponse(List<StoreCardMarshall> storeCards)
	{
		List<StoreCard> localStoreCards = StoreCard.getAll();
		for (StoreCard localStoreCard : localStoreCards)
			if (!storeCards.contains(localStoreCard) && !localStoreCard.isFixed)
			{
				localStoreCard.isFavourite = false;
				localStoreCard.save();
			}

		for (StoreCardMarshall storeCard : storeCards)
			storeCard.applyToStoreCard();

		super.deliverResponse(storeCards);
	}
}
