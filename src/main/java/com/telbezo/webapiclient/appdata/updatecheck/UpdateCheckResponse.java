/*
 * Carries the server's latest data version and static data URL, and stores that version in shared
 * preferences.
 */
package com.telbezo.webapiclient.appdata.updatecheck;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.telbezo.utils.SharedPrefsUtils;

public class UpdateCheckResponse
{
	@SerializedName("currentDataVersion")
	public int currentDataVersion;

	@SerializedName("staticDataUrl")
	public String staticDataUrl;

	public void saveDataVersion(Object... params)
	{
		// params[0] must be a Context; any further arguments are ignored.
		Context context = (Context) params[0];
		SharedPrefsUtils.setDataVersion(context, currentDataVersion);
	}
}
