/*
 * Persists charities in the Charities table, keyed by the _ID column from BaseModel, and lets a
 * charity be matched against a CharityMarshall by id.
 */
package com.telbezo.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.telbezo.webapiclient.charities.CharityMarshall;

import java.util.List;

@Table(name = "Charities")
public class Charity extends BaseModel {

    public static final String TAG = Charity.class.getSimpleName();

    public static final String DB_NAME = "Name";
    public static final String DB_URL = "Url";
    public static final String DB_PERCENTAGE = "Percentage";
    public static final String DB_IS_USER_SELECTED = "IsUserSelected";
    public static final String DB_IS_FIXED = "IsPercentageFixed";

    @Column(name = DB_NAME)
    public String name;

    @Column(name = DB_URL)
    public String url;

    @Column(name = DB_PERCENTAGE)
    public int percentage;

    @Column(name = DB_IS_USER_SELECTED)
    public boolean isUserSelected;

    @Column(name = DB_IS_FIXED)
    public boolean isFixed;

    @Override
    public String toString() {
        return name;
    }

    /**
     * Equal to a Charity with the same id, or to a CharityMarshall whose charityId equals this id,
     * so list lookups such as indexOf can find a charity from a marshall.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Charity && ((Charity) o).id == id) ||
                (o instanceof CharityMarshall && ((CharityMarshall) o).charityId == id);
    }

    /**
     * Returns the stored charity, or a new unsaved one holding only this id when no row matches.
     */
    public static Charity getForId(int charityId) {
        return (Charity) getForId(Charity.class, charityId);
    }

    /**
     * Sorting the selected flag in descending order lists selected charities first, then each
     * group by name from A to Z.
     */
    public static List<Charity> getAll() {
        return new Select()
                .from(Charity.class)
                .orderBy(DB_IS_USER_SELECTED + " DESC, " + DB_NAME + " ASC")
                .execute();
    }
}
