/*
 * Persists donation sources in the DonationSources table, each with a name, domain, details and
 * URL template, and looks them up by the _ID column from BaseModel.
 */
package com.telbezo.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "DonationSources")
public class DonationSource extends BaseModel {

    public static final String TAG = DonationSource.class.getSimpleName();

    public static final String DB_NAME = "Name";
    public static final String DB_DOMAIN = "Domain";
    public static final String DB_DETAILS = "Details";
    public static final String DB_REPLACE_URL_TEMPLATE = "ReplaceUrlTemplate";

    @Column(name = DB_NAME)
    public String name;

    @Column(name = DB_DETAILS)
    public String details;

    @Column(name = DB_DOMAIN)
    public String domain;

    @Column(name = DB_REPLACE_URL_TEMPLATE)
    public String replaceUrlTemplate;

    /**
     * Returns the stored source, or a new unsaved one holding only this id when none matches.
     */
    public static DonationSource getForId(int sourceId) {
        return (DonationSource) getForId(DonationSource.class, sourceId);
    }

    /**
     * Returns every row, unsorted, in the order the database yields them.
     */
    public static List<DonationSource> getAll() {
        return new Select()
                .from(DonationSource.class)
                .execute();
    }
}
