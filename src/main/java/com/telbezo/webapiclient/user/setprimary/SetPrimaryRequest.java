/*
 * Sends a GET to user/setprimary with the provider and session token as parameters. It keeps the
 * base class's response handling, so the listener gets a Void result.
 */
package com.telbezo.webapiclient.user.setprimary;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.user.authentificate.AuthProvider;

public class SetPrimaryRequest extends BaseRequest<Void>
{
	private static final String[] paramNames = new String[] { "provider", "sessionToken" };

	public SetPrimaryRequest(Context context, AuthProvider provider, String sessionToken, OnResponseListener<Void> onResponseListener)
	{
		super(context, Request.Method.GET, "user/setprimary", paramNames, new Object[] { provider, sessionToken }, null, onResponseListener, true);
	}
}
