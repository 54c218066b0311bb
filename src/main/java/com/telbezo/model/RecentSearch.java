/*
 * Records search queries in the RecentSearches table, each with a URL-encoded copy, a timestamp
 * and a count. It reads back the most recent rows, or the row for an exact query.
 */
package com.telbezo.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

@Table(name = "RecentSearches")
public class RecentSearch extends Model implements Serializable {

    public static final String TAG = RecentSearch.class.getSimpleName();

    public static final String DB_QUERY = "Query";
    public static final String DB_QUERY_URL_ENCODED = "QueryUrlEncoded";
    public static final String DB_TIMESTAMP = "Timestamp";
    public static final String DB_SEARCH_COUNT = "SearchCount";

    private static final int MAX_DISPLAYED = 20;

    @Column(name = DB_QUERY)
    public String query;

    @Column(name = DB_QUERY_URL_ENCODED)
    public String queryUrlEncoded;

    @Column(name = DB_TIMESTAMP)
    public Calendar timestamp;

    @Column(name = DB_SEARCH_COUNT)
    public int searchCount;

    public RecentSearch() {
    }

    /**
     * Leaves timestamp null and searchCount at 0. A row saved this way has no timestamp, so it
     * sorts after dated rows in getRecent.
     */
    public RecentSearch(String query) {
        this.query = query;
        this.queryUrlEncoded = getQueryUrlEncoded(query);
        this.searchCount = 0;
    }

    /**
     * Form-encodes the query as UTF-8, so "cat food" becomes "cat+food". On an encoding error the
     * result stays null.
     */
    private String getQueryUrlEncoded(String query) {
        String encoded = null;
        try {
            encoded = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) { }
        return encoded;
    }

    /**
     * Newest first, at most MAX_DISPLAYED (20) rows.
     */
    public static List<RecentSearch> getRecent() {
        return new Select()
                .from(RecentSearch.class)
                .orderBy(DB_TIMESTAMP + " DESC")
                .limit(MAX_DISPLAYED)
                .execute();
    }

    /**
     * Exact match on the raw query text; returns the first such row, or null.
     */
    public static RecentSearch getForQuery(String query) {
        return new Select()
                .from(RecentSearch.class)
                .where(DB_QUERY + " = ?", query)
                .executeSingle();
    }

}
