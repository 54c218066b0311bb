/*
 * Pairs a charity id with a donation percentage for the charity endpoints. It writes a returned
 * entry back to the local Charity as selected.
 */
package com.telbezo.webapiclient.charities;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.Charity;

public class CharityMarshall
{
	@SerializedName("id")
	public int charityId;

	@SerializedName("donation")
	public int percentage;

	public CharityMarshall(Charity charity)
	{
		this.charityId = charity.id;
	}

	public void applySelection(Object... params)
	{
		Charity charity = Charity.getForId(this.charityId);
		charity.isUserSelected = true;
		charity.percentage = this.percentage;
		charity.save();
	}
}
