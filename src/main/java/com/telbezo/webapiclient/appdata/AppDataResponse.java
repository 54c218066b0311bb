/*
 * Gson-mapped app data export whose apply writes each record list into local storage in a fixed
 * order: search categories, charities, store cards, then configuration categories.
 */
package com.telbezo.webapiclient.appdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDataResponse extends BaseExport {

    @SerializedName("searchCategoryExports")
    public List<SearchCategoryExport> searchCategories;

    @SerializedName("charityDataExports")
    public List<CharityDataExport> charityData;

    @SerializedName("storeCardExports")
    public List<StoreCardExport> storeCards;

    @SerializedName("configurationCategoryExports")
    public List<ConfigurationCategoryExport> configurationCategories;

    /**
     * The extra parameters reach only the configuration categories, whose items read a Context
     * from the first element; AppDataRequest passes its context. All four lists must be present in
     * the JSON, because Gson leaves a missing one null and its loop would then throw.
     */
    public void apply(Object... extraParams) {
        //Apply the search categories recursively to the DB
        for (SearchCategoryExport searchCategoryExport : this.searchCategories) {
            searchCategoryExport.apply();
        }

        for (CharityDataExport charityDatumExport : this.charityData) {
            charityDatumExport.apply();
        }

        for (StoreCardExport storeCardExport : this.storeCards) {
            storeCardExport.apply();
        }

        for (ConfigurationCategoryExport configurationCategoryExport : this.configurationCategories) {
            configurationCategoryExport.apply(extraParams);
        }
    }
}
