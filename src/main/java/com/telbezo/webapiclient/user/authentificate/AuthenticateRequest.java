/*
 * Signs in with a provider's session token through a GET to user/authenticate, sending the
 * provider and the token as parameters. The body's "user" object becomes the response. The
 * provider is kept so that delivery can apply the user to it before the listener runs.
 */
package com.telbezo.webapiclient.user.authentificate;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticateRequest extends BaseRequest<AuthenticatedUserResponse>
{
	/**
	 * Matched by position with the values array built in the constructor: "provider" takes the
	 * provider and "sessionToken" takes the token.
	 */
	private static final String[] paramNames = new String[] { "provider", "sessionToken" };

	private final AuthProvider provider;

	public AuthenticateRequest(Context context, AuthProvider provider, String sessionToken, OnResponseListener<AuthenticatedUserResponse> onResponseListener)
	{
		super(context, Request.Method.GET, "user/authenticate", paramNames, new Object[] { provider, sessionToken }, null, onResponseListener, true);
		this.provider = provider;
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONObject("user").toString();
	}

	@Override
	protected void deliverResponse(AuthenticatedUserResponse response)
	{
		response.applyToUser(provider);
		super.deliverResponse(response);
	}
}
