/*
 * Stores the user's profile as name and value pairs, each with an icon code, in the
 * UserProfileItems table.
 */
package com.telbezo.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "UserProfileItems")
public class UserProfileItem extends Model implements Serializable {

    public static final String TAG = UserProfileItem.class.getSimpleName();

    public static final String DB_NAME = "Name";
    public static final String DB_VALUE = "Value";
    public static final String DB_ICON_CODE = "IconCode";

    /**
     * The name of the row whose value getUserName returns.
     */
    private static final String USERNAME_NAME = "Name";

    @Column(name = DB_NAME)
    public String name = "";

    @Column(name = DB_VALUE)
    public String value = "";

    @Column(name = DB_ICON_CODE)
    public String iconCode;

    /**
     * Deletes every profile item; User.signOut calls this.
     */
    public static List<UserProfileItem> deleteAll() {
        return new Delete().from(UserProfileItem.class).execute();
    }

    public static List<UserProfileItem> getAll() {
        return new Select().from(UserProfileItem.class).execute();
    }

    /**
     * Returns the value of the first row named "Name", or null when there is none.
     */
    public static String getUserName() {
        UserProfileItem item = new Select().from(UserProfileItem.class).where(DB_NAME + " = ?", USERNAME_NAME).executeSingle();
        return item != null ? item.value : null;
    }

}
