/*
 * Holds the user and device ids that Gson fills from the activation response, and saveUser stores
 * them as a new User.
 */
package com.telbezo.webapiclient.user.activate;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.User;

public class ActivateResponse
{
	@SerializedName("userId")
	public String userId;

	@SerializedName("deviceUid")
	public String deviceUid;

	public void saveUser()
	{
		// A new User is created rather than updating User.get(), so only these two ids are set on
		// it.
		User user = new User();
		user.uuid = this.userId;
		user.deviceUid = this.deviceUid;
		user.save();
	}
}
