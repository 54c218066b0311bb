package com.telbezo.webapiclient.appdata;

import com.google.gson.annotations.SerializedName;
import com.telbezo.model.SearchSite;
import com.telbezo.model.SearchSiteCategory;

public class SearchProviderExport extends BaseExport {

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String iconUrl;

    @SerializedName("urlTemplate")
    public String searchUrl;

    @SerializedName("defaultSearch")
    public boolean defaultSearch;

    /**
     * extraParams[0] must be the owning SearchSiteCategory. A delete ignores it.
     */
    public void apply(Object... extraParams) {
        // Get the search site for the current ID (whether it exists or not)
        SearchSite searchSite = SearchSite.getForId(this.id);

        // Are we deleting this site?
        if ("DELETE".equals(this.action)) {

            // Delete the site
            searchSite.delete();

        } else {

            // Apply the data from the response to the search site and save
            searchSite.name = this.name;
            searchSite.iconUrl = this.iconUrl;
            // The category comes from extraParams, so a provider moved by the export is re-linked
            // here.
            searchSite.searchUrl = this.searchUrl;

            // The parent category object is in the first extra parameter
            searchSite.category = (SearchSiteCategory)extraParams[0];

            // Finally set the default search flag and save
            searchSite.isDefaultSearch = this.defaultSearch;
            searchSite.save();
        }
    }
}
