/*
 * Maps each supported social sign-in provider to its SocialAuthAdapter provider and to a text
 * label, and looks providers up by either one. Both lookups scan the constants in declaration
 * order and return null when nothing matches.
 */
package com.telbezo.webapiclient.user.authentificate;

import org.brickred.socialauth.android.SocialAuthAdapter;

public enum AuthProvider
{
	TWITTER(SocialAuthAdapter.Provider.TWITTER, "Twitter"),
	FACEBOOK(SocialAuthAdapter.Provider.FACEBOOK, "Facebook"),
	GOOGLEPLUS(SocialAuthAdapter.Provider.GOOGLEPLUS, "GooglePlus");

	public final SocialAuthAdapter.Provider provider;

	// the label the web API and User.connectedProvidersIds know the provider by
	private final String label;

	AuthProvider(SocialAuthAdapter.Provider provider, String label)
	{
		this.provider = provider;
		this.label = label;
	}

	/**
	 * Matching is exact and case-sensitive against the adapter provider's string form; an unknown
	 * or null name gives null.
	 */
	public static AuthProvider fromProviderName(String providerName)
	{
		for (AuthProvider authProvider : values())
			if (authProvider.provider.toString().equals(providerName))
				return authProvider;
		return null;
	}

	public static AuthProvider fromLabel(String label)
	{
		for (AuthProvider authProvider : values())
			if (authProvider.label.equals(label))
				return authProvider;
		return null;
	}

	/**
	 * Returning the label makes string use show "GooglePlus" rather than the constant name
	 * GOOGLEPLUS.
	 */
	@Override
	public String toString()
	{
		return label;
	}
}
