/*
 * Persists search sites in the SearchSites table, each under a SearchSiteCategory. It builds the
 * WebPage for a search by filling the query into the site's URL template.
 */
package com.telbezo.model;

import android.content.Context;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "SearchSites")
public class SearchSite extends BaseModel {

    public static final String TAG = SearchSite.class.getSimpleName();

    public static final String DB_NAME = "Name";
    public static final String DB_SEARCH_URL = "SearchUrl";
    public static final String DB_ICON_URL = "IconUrl";
    public static final String DB_CATEGORY = "Category";
    public static final String DB_IS_DEFAULT_SEARCH = "IsDefaultSearch";

    private static final String QUERY_PLACEHOLDER = "{query}";

    @Column(name = DB_NAME)
    public String name;

    @Column(name = DB_SEARCH_URL)
    public String searchUrl;

    @Column(name = DB_ICON_URL)
    public String iconUrl;

    @Column(name = DB_CATEGORY)
    public SearchSiteCategory category;

    @Column(name = DB_IS_DEFAULT_SEARCH)
    public boolean isDefaultSearch;

    /**
     * Replaces every literal {query} in searchUrl with the encoded query: a template ending
     * q={query}, given "cat+food", yields one ending q=cat+food. The RecentSearch must have a
     * non-null queryUrlEncoded.
     */
    public WebPage getSearchWebPage(Context context, RecentSearch recentSearch) {
        String url = searchUrl.replace(QUERY_PLACEHOLDER, recentSearch.queryUrlEncoded);
        return new WebPage(context, url);
    }

    public static SearchSite getForId(int searchSiteId) {
        return (SearchSite) getForId(SearchSite.class, searchSiteId);
    }

    /**
     * Returns the first row flagged as the default, or null when none is.
     */
    public static SearchSite getDefault(){
        return new Select()
                .from(SearchSite.class)
                .where(SearchSite.DB_IS_DEFAULT_SEARCH + " = ?", true)
                .executeSingle();
    }

}
