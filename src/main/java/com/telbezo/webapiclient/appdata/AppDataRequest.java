package com.telbezo.webapiclient.appdata;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.BaseRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDataRequest extends BaseRequest<AppDataResponse> {

    public AppDataRequest(Context context, String endPoint) {
        // GET with no extra params, body or listener, shown behind a blocking progress dialog.
        super(context, Request.Method.GET, endPoint, null, null, null, null, true);
    }

    @Override
    protected String processResponseBody(String jsonResponseString) throws JSONException {
        //We get an array of records in the response, as this is appdata, we only want
        //the first element, so we strip it out and return it directly
        JSONObject rootResponse = new JSONObject(jsonResponseString);
        // The body must hold a non-empty "export" array. Otherwise the JSONException becomes an
        // error response.
        JSONArray exportArray = rootResponse.getJSONArray("export");
        return exportArray.get(0).toString();
    }

    /**
     * context is passed on as the first extra param that configuration items read.
     */
    @Override
    protected void deliverResponse(AppDataResponse response) {
        //Apply the data from the response to the app
        response.apply(context);

        //Pass up to the parent class
        super.deliverResponse(response);
    }
}
