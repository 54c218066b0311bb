/*
 * Response callback for initial settings that shows an InitFailDialog when the request fails;
 * success and completion keep the base class's empty handlers.
 */
package com.telbezo.webapiclient;

import android.content.Context;

import com.android.volley.VolleyError;

public class InitSettingsFailListener extends OnResponseListener {

    private Context context;

    public InitSettingsFailListener(Context context) {
        this.context = context;
    }

    @Override
    public void onError(VolleyError error) {
        new InitFailDialog(context).show();
    }
}
