/*
 * BaseRequest calls onSuccess or onError, then onComplete; each handler does nothing here.
 */
package com.telbezo.webapiclient;

import com.android.volley.VolleyError;

public class OnResponseListener<T> {

    public void onSuccess(T response) {
    }

    public void onError(VolleyError error) {
    }

    public void onComplete() {
    }
}
