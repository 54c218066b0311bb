/*
 * Wraps the GET to user/activate: only the body's "user" object is handed on as the response text.
 * On delivery the user is saved, an update check is started, and only then does the base delivery
 * run.
 */
package com.telbezo.webapiclient.user.activate;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.InitSettingsFailListener;
import com.telbezo.webapiclient.appdata.updatecheck.UpdateCheckRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateRequest extends BaseRequest<ActivateResponse>
{
	public ActivateRequest(Context context)
	{
		super(context, Request.Method.GET, "user/activate", null, null, null, new InitSettingsFailListener(context), true);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		// A body without a "user" object makes getJSONObject throw JSONException, and this method
		// passes it up to the base request.
		return new JSONObject(body).getJSONObject("user").toString();
	}

	@Override
	protected void deliverResponse(ActivateResponse response)
	{
		// the new user first, so that the update check carries its id
		response.saveUser();
		new UpdateCheckRequest(context).run();
		super.deliverResponse(response);
	}
}
