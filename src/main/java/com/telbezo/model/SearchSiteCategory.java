/*
 * Persists search site categories in the SearchSiteCategories table and gives each category its
 * list of sites.
 */
package com.telbezo.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "SearchSiteCategories")
public class SearchSiteCategory extends BaseModel {

    public static final String TAG = SearchSiteCategory.class.getSimpleName();

    public static final String DB_NAME = "Name";

    @Column(name = DB_NAME)
    public String name;

    /**
     * Uses Model.getMany to return every SearchSite whose category column refers to this row.
     */
    public List<SearchSite> getSearchSites() {
        return getMany(SearchSite.class, SearchSite.DB_CATEGORY);
    }

    public static SearchSiteCategory getForId(int categoryId) {
        return (SearchSiteCategory) getForId(SearchSiteCategory.class, categoryId);
    }

    /**
     * Returns all categories, unsorted.
     */
    public static List<SearchSiteCategory> getAll() {
        return new Select()
                .from(SearchSiteCategory.class)
                .execute();
    }

}
