package com.telbezo.webapiclient.appdata;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.SearchSiteCategory;

import java.util.List;

public class SearchCategoryExport extends BaseExport {

    @SerializedName("name")
    public String name;

    @SerializedName("searchProviders")
    List<SearchProviderExport> searchProviders;

    public void apply(Object... extraParams) {
        // Get the search category for the current ID (whether it exists or not)
        SearchSiteCategory searchCategory = SearchSiteCategory.getForId(this.id);

        // Are we deleting this category?
        if ("DELETE".equals(this.action)) {

            //Delete the search category
            searchCategory.delete();

            // Mark all the search providers in this category as deleted. This will
            // cause them all be deleted when the providers are applied below
            for (SearchProviderExport searchProvider : this.searchProviders) {
                // The action is changed before the providers loop below, so every provider in a
                // deleted category is deleted too.
                searchProvider.action = "DELETE";
            }

        } else {

            // Applied the data from the response to the search category and save
            searchCategory.name = this.name;
            // Saved before the providers are applied, since each provider is linked to this
            // category object.
            searchCategory.save();
        }

        // Apply the search providers to this category
        for (SearchProviderExport searchProvider : this.searchProviders) {
            // searchProviders must be present. The category goes in as the provider's first extra
            // param.
            searchProvider.apply(searchCategory);
        }
    }
}
