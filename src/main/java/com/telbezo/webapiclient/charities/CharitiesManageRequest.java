/*
 * Reuses the retrieve request's response handling but POSTs the given charity list to
 * charities/manage, so the reply is applied locally in the same way.
 */
package com.telbezo.webapiclient.charities;

import android.content.Context;

import com.android.volley.Request;
import com.telbezo.webapiclient.OnResponseListener;

import java.util.List;

public class CharitiesManageRequest extends CharitiesRetrieveRequest
{
	public CharitiesManageRequest(Context context, List<CharityMarshall> charities, OnResponseListener<List<CharityMarshall>> onResponseListener)
	{
		super(context, Request.Method.POST, "charities/manage", charities, onResponseListener);
	}
}
