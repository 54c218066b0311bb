/*
 * Carries the sign-in result. applyToUser writes it into the stored user: the id, the token, the
 * provider that issued the token (also added to the connected providers) and the avatar URL, and
 * then saves.
 */
package com.telbezo.webapiclient.user.authentificate;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.User;

public class AuthenticatedUserResponse
{
	@SerializedName("userId")
	public String userId;

	@SerializedName("token")
	public String token;

	@SerializedName("avatarUrl")
	public String avatarUrl;

	public void applyToUser(AuthProvider provider)
	{
		// A stored user must already exist, since the result of User.get() is used without a
		// check.
		User user = User.get();
		user.uuid = this.userId;
		user.token = this.token;
		user.tokenProvider = provider;
		user.addConnectedProvider(provider);
		user.avatarUrl = this.avatarUrl;
		user.save();
	}
}
