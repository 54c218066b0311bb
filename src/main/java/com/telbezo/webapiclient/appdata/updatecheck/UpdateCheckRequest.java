/*
 * Asks the server whether newer static app data exists, sending the app version 1 and the data
 * version stored in shared preferences. If the reported version is higher than the stored one, a
 * nested AppDataRequest loads data from the returned URL. The new version is saved only when that
 * request delivers. The update response is passed on in either case.
 */
package com.telbezo.webapiclient.appdata.updatecheck;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.utils.SharedPrefsUtils;
import com.telbezo.webapiclient.BaseRequest;
import com.telbezo.webapiclient.appdata.AppDataRequest;
import com.telbezo.webapiclient.appdata.AppDataResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCheckRequest extends BaseRequest<UpdateCheckResponse>
{
	/**
	 * Paired by index with the values array built in the constructor.
	 */
	private final static String[] paramNames = new String[] { "appVersion", "dataVersion" };

	public UpdateCheckRequest(Context context)
	{
		super(context, Request.Method.GET, "update/check", paramNames, new Object[] { 1, SharedPrefsUtils.getDataVersion(context) }, null, null, false);
	}

	@Override
	protected String processResponseBody(String body) throws JSONException
	{
		return new JSONObject(body).getJSONObject("update").toString();
	}

	@Override
	protected void deliverResponse(final UpdateCheckResponse response)
	{
		if (response.currentDataVersion > SharedPrefsUtils.getDataVersion(context))
		{
			new AppDataRequest(context, response.staticDataUrl)
			{
				@Override
				protected void deliverResponse(AppDataResponse data)
				{
					super.deliverResponse(data);
					// only once the data is applied, so a failed import is tried again at the next check
					response.saveDataVersion(context);
				}
			}.run();
		}
		// Runs whether or not a data download was started.
		super.deliverResponse(response);
	}
}
