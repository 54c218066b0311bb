package com.telbezo.webapiclient;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.telbezo.R;
import com.telbezo.browser.UrlStringUtils;
import com.telbezo.model.User;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * Volley JSON request whose result type comes from the type argument a subclass gives it. run()
 * adds it to the shared queue. Delivery goes through the overrides below, not Volley listeners.
 */
public class BaseRequest<T> extends JsonRequest<T> implements Runnable {

    //Static instance of the request queue - only needed by one class
    private static RequestQueue requestQueue;

    //Context that the request is called from
    protected Context context;

    //A listener reference to handle callbacks on success or error
    private OnResponseListener<T> listener;

    //Set to false once a response has been delivered
    private boolean pending = true;

    /**
     * Paired with the values appended after the extra values in buildUrl by index, so this order
     * must match that append order.
     */
    private static final String[] paramNames = {"instance", "locale", "currency", "userId", "tokenProvider", "token"};

    private ProgressDialog progressDialog;
    private boolean showProgress;

    /**
     * extraParamNames and extraParamValues must have the same length, since they are paired by
     * index. A null postBody sends no body. The retry policy allows one retry, and Volley's
     * backoff doubles the timeout for it (5000 + 5000*1 = 10000 ms).
     */
    public BaseRequest(Context context, int method, String endPoint, String[] extraParamNames, Object[] extraParamValues, Object postBody, OnResponseListener<T> listener, boolean showProgress) {
        // Volley's own listeners are null because deliverResponse and deliverError are overridden.
        super(method,
                buildUrl(context, endPoint, extraParamNames, extraParamValues),
                toJson(postBody),
                null,
                null);

        this.context = context;
        this.listener = listener;
        this.showProgress = showProgress;

        //We add a default retry policy of 5s timeout, one retry and a back off multiplier of 1.
        setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
    }

    /**
     * A full URL is used unchanged with no params added. A relative endpoint gets the base URL and
     * a query string.
     */
    private static String buildUrl(Context context, String endPoint, String[] extraParamNames, Object[] extraParamValues) {
        String url;

        //Check if the endpoint given is already a full URL
        if (UrlStringUtils.isUrl(endPoint)) {

            //This is already a valid URL
            url = endPoint;
        } else {

            //This is an immediate endpoint, so we need to prepend the base URL
            url = context.getString(R.string.api_base_url) + endPoint;

            //Build lists of the param names/values
            List<String> allParamNames = extraParamNames != null ? new ArrayList<>(Arrays.asList(extraParamNames)) : new ArrayList<String>();
            // Standard names go after the extras so they line up with the values appended below.
            allParamNames.addAll(Arrays.asList(BaseRequest.paramNames));

            // Copied into a new ArrayList because Arrays.asList is fixed-size and add would throw.
            List<Object> allParamValues = extraParamValues != null ? new ArrayList<>(Arrays.asList(extraParamValues)) : new ArrayList<>();
            allParamValues.add(context.getString(R.string.api_instance));
            Locale locale = Locale.getDefault();
            allParamValues.add(locale.getLanguage());
            Currency currency = null;
            try {
                // This returns null for a country with no currency and throws for a missing or
                // unknown country. Either way the currency param is left out.
                currency = Currency.getInstance(locale);
            }
            catch (IllegalArgumentException e) {
                //no country, or not an ISO 3166 one: no currency param
            }
            // A null value drops its name too, because the loop below skips null entries.
            allParamValues.add(currency == null ? null : currency.getCurrencyCode());
            User user = User.get();
            // With no user, userId, tokenProvider and token are all left out.
            allParamValues.add(user == null ? null : user.uuid);
            allParamValues.add(user == null ? null : user.tokenProvider);
            allParamValues.add(user == null ? null : user.token);

            //Params will go on the end of the URL
            String params = "";

            //Iterate through each of the param names adding to the param string
            for (int index = 0; index < allParamValues.size(); index++) {

                //Check that this parameter is present
                if (allParamValues.get(index) != null) {

                    //Add this param, separated using the & (or ?, if this is the first param)
                    try {
                        // The first present param starts with "?", so the endpoint must not
                        // already have a query string. Only values are encoded, e.g. extras {"q"}
                        // {"a b"} give "?q=a+b&instance=...".
                        params = params
                                + (params.length() == 0 ? "?" : "&")
                                + allParamNames.get(index)
                                + "="
                                + URLEncoder.encode(allParamValues.get(index).toString(), "UTF-8");
                    }
                    catch (UnsupportedEncodingException e) {
                        //ignore and do not add param
                    }
                }
            }

            //Add the big long params string to the URL
            url += params;
        }
        return url;
    }

    private static String toJson(Object requestObject) {
        //If there is an object for the POST body then convert to JSON
        return requestObject != null ? new Gson().toJson(requestObject) : null;
    }

    /**
     * With showProgress, context must be able to host a dialog. The dialog can't be cancelled, so
     * only finish() removes it.
     */
    @Override
    public void run() {
        getRequestQueue().add(this);

        //If this is a request that needs to block the user, then do so here
        if (showProgress) {

            //Show a progress dialog while the request runs
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * One queue is shared by every request and built from the first caller's context.
     */
    private RequestQueue getRequestQueue() {

        //Do we already have a QueueRequest running?
        if (requestQueue == null) {

            //No queue present, build a new one
            requestQueue = Volley.newRequestQueue(context);
        }

        //Return the requestQueue instance variable
        return requestQueue;
    }

    /**
     * Runs on a Volley worker thread. Any exception, including a JSONException from
     * processResponseBody, becomes an error and ends in deliverError.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            //Attempt to use reflection to get the generic response type
            Type actualType = getResponseType(this.getClass());

            //Is the response type Void?
            if (actualType.toString().equals(Void.class.toString())) {

                //If the actual type is Void then just send back a null object
                result = Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            } else {

                //Parse the response using Gson into the generic response object
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                //Allow sub-classes to process JSON before it is passed to GSON
                jsonString = processResponseBody(jsonString);

                T dataObject = new Gson().fromJson(jsonString, actualType);

                //Utilise Volley to cache this serialised object
                result = Response.success(dataObject, HttpHeaderParser.parseCacheHeaders(response));
            }
        }
        catch (Exception e) {
            result = Response.error(new VolleyError(e));
        }

        return result;
    }

    /**
     * Walks up until a parameterized superclass is found. For AppDataRequest,
     * BaseRequest<AppDataResponse> gives AppDataResponse. Using BaseRequest directly yields the
     * type variable T instead of a class.
     */
    private Type getResponseType(Class clazz) {
        Type result = null;

        try {
            result = ((ParameterizedType)clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        catch (ClassCastException e) {
            result = getResponseType(clazz.getSuperclass());
        }

        return result;
    }

    /**
     * Hook that reshapes the raw body before Gson parses it with the reflected type.
     */
    protected String processResponseBody(String jsonResponseString) throws JSONException {

        //The base class will return the raw string
        return jsonResponseString;
    }

    /**
     * Subclasses that override this must call super, or the listener and finish() are skipped.
     */
    @Override
    protected void deliverResponse(T response) {
        //Set the pending flag to false
        pending = false;

        //If there is a listener then return the response from the API
        if (listener != null) {
            listener.onSuccess(response);
        }

        finish();
    }

    /**
     * Both paths call finish(), so onComplete follows either onSuccess or onError.
     */
    @Override
    public void deliverError(VolleyError error) {
        //Log error to the console
        error.printStackTrace();

        //Handle the error in the callback, if present
        if (this.listener != null) {
            this.listener.onError(error);
        }

        finish();
    }

    /**
     * Subclasses overriding this must call super so the dialog is dismissed and onComplete fires.
     */
    protected void finish() {
        //Hide the progress dialog (if shown)
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        //If there is a listener then notify the has completed (this means complete/error)
        if (listener != null) {
            listener.onComplete();
        }
    }
}
