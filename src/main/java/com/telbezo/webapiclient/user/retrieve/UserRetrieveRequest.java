/*
 * Fetches the current user with a parameterless GET to user/retrieve and narrows the body to its
 * "user" object. The parsed response is applied before the base delivery reaches the listener, and
 * showProgress is passed through unchanged.
 */
package com.telbezo.webapiclient.user.retrieve;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRetrieveRequest extends BaseRequest<UserRetrieveResponse>
{
	public UserRetrieveRequest(Context context, OnResponseListener<UserRetrieveResponse> onResponseListener, boolean showProgress)
	{
		super(context, Request.Method.GET, "user/retrieve", null, null, null, onResponseListener, showProgress);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONObject("user").toString();
	}

	@Override
	protected void deliverResponse(UserRetrieveResponse response)
	{
		response.apply();
		super.deliverResponse(response);
	}
}
