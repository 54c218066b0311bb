/*
 * Applies a retrieved user snapshot in two parts. The stored user's avatar, raised amounts and
 * providers are updated only when a user exists. The stored profile items are always replaced by
 * the response's list. Provider labels become AuthProvider values through fromLabel.
 */
package com.telbezo.webapiclient.user.retrieve;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.User;
import com.telbezo.model.UserProfileItem;
import com.telbezo.webapiclient.user.authentificate.AuthProvider;

import java.util.List;

public class UserRetrieveResponse
{
	@SerializedName("avatarUrl")
	public String avatarUrl;

	@SerializedName("raisedUser")
	public float raisedUser;

	@SerializedName("raisedUserMonthly")
	public float raisedUserMonthly;

	@SerializedName("raisedTotal")
	public float raisedTotal;

	@SerializedName("tokenProvider")
	public String tokenProvider;

	@SerializedName("connectedProviders")
	public List<String> connectedProviders;

	@SerializedName("profileItems")
	public List<ProfileItem> profileItems;

	public void apply()
	{
		// the user is missing until the activation has answered
		User user = User.get();
		if (user != null)
		{
			user.avatarUrl = this.avatarUrl;
			user.raisedUser = this.raisedUser;
			user.raisedUserMonthly = this.raisedUserMonthly;
			user.raisedTotal = this.raisedTotal;
			// A missing or unknown label gives a null tokenProvider.
			user.tokenProvider = AuthProvider.fromLabel(this.tokenProvider);
			// Cleared first so the connected list becomes exactly the server's; a label fromLabel
			// doesn't know is passed on as null.
			user.connectedProvidersIds = null;
			// The response must contain connectedProviders; iterating a null list throws
			// NullPointerException.
			for (String label : this.connectedProviders)
				user.addConnectedProvider(AuthProvider.fromLabel(label));
			user.save();
		}

		// Runs even when no user is stored, and deleting first makes items the server no longer
		// sends disappear.
		UserProfileItem.deleteAll();
		for (ProfileItem profileItem : this.profileItems)
			profileItem.save();
	}

	public static class ProfileItem
	{
		@SerializedName("name")
		public String name;

		@SerializedName("value")
		public String value;

		@SerializedName("iconCode")
		public String iconCode;

		/**
		 * Copies the item into a new UserProfileItem record, which ProfileActivity later reads
		 * back through getAll.
		 */
		public void save()
		{
			UserProfileItem userProfileItem = new UserProfileItem();
			userProfileItem.name = this.name;
			userProfileItem.value = this.value;
			userProfileItem.iconCode = this.iconCode;
			userProfileItem.save();
		}
	}
}
