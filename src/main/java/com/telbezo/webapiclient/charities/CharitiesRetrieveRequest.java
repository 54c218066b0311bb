/*
 * Gets the user's charity list from the server and makes the local Charity rows follow it. On
 * delivery, each local charity that is not fixed and not in the list is unselected and saved. Each
 * returned entry then marks its charity as selected with the server's donation percentage. Only
 * then does the base class deliver the list.
 */
package com.telbezo.webapiclient.charities;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.model.Charity;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CharitiesRetrieveRequest extends BaseRequest<List<CharityMarshall>>
{
	/**
	 * Lets subclasses choose the method, resource and body. The public constructor passes GET,
	 * charities/retrieve and no body.
	 */
	protected CharitiesRetrieveRequest(Context context, int method, String resource, List<CharityMarshall> charities, OnResponseListener<List<CharityMarshall>> onResponseListener)
	{
		super(context, method, resource, null, null, charities, onResponseListener, true);
	}

	public CharitiesRetrieveRequest(Context context, OnResponseListener<List<CharityMarshall>> onResponseListener)
	{
		this(context, Request.Method.GET, "charities/retrieve", null, onResponseListener);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONArray("charities").toString();
	}

	@Override
	protected void deliverResponse(List<CharityMarshall> charities)
	{
		List<Charity> localCharities = Charity.getAll();
		for (Charity localCharity : localCharities)
			if (!charities.contains(localCharity) && !localCharity.isFixed)
			{
				localCharity.isUserSelected = false;
				localCharity.save();
			}

		for (CharityMarshall charity : charities)
			charity.applySelection();

		super.deliverResponse(charities);
	}
}
