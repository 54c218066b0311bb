/*
 * Stores a bookmark tree in the Bookmark table and queries it by bookmarkId, parent, name and URL.
 * Rows whose bookmarkId is NO_ID form a separate set: toBeAdded lists them, addParentToNoneSync
 * reparents them, and syncDelete keeps them while deleting the rest. A folder named Mobile scopes
 * the bookmarks that getMobileBookmarks and getForUrl return.
 */
package com.telbezo.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

@Table(name = "Bookmark")
public class Bookmark extends BaseModel {
    public static final String TAG = Bookmark.class.getSimpleName();

    private static final String MOBILE_FOLDER = "Mobile";

    public static final String DB_BOOKMARK_ID = "BookmarkId";
    public static final String DB_PARENT_ID = "BookmarkParentId";
    public static final String DB_NAME = "BookmarkName";
    public static final String DB_URL = "BookmarkUrl";
    public static final String DB_PATH = "BookmarkPath";
    public static final String DB_ICON = "BookmarkIcon";

    /**
     * Marks a row with no assigned bookmarkId. Used as a parentId, it is also matched by
     * getMobileBookmarks, and by getForUrl when no Mobile folder exists.
     */
    public static final int NO_ID = -1;

    @Column(name = DB_BOOKMARK_ID)
    public int bookmarkId;

    @Column(name = DB_PARENT_ID)
    public int parentId;

    @Column(name = DB_NAME)
    public String name;

    @Column(name = DB_URL)
    public String url;

    @Column(name = DB_PATH)
    public String path;

    @Column(name = DB_ICON)
    public String iconLocation;

    public static Bookmark get(int bookmarkId) {
        return new Select()
                .from(Bookmark.class)
                .where(DB_BOOKMARK_ID + " = ?", bookmarkId)
                .executeSingle();
    }

    /**
     * Returns the first row with both this exact name and URL, or null.
     */
    public static Bookmark get(String name, String url) {
        return new Select()
                .from(Bookmark.class)
                .where(DB_NAME + " = ? AND " + DB_URL + " = ?", name, url)
                .executeSingle();
    }

    /**
     * Top-level rows are those with parentId 0, not NO_ID.
     */
    public static List<Bookmark> getTopLevel() {
        return getChildrenFor(0);
    }

    public static List<Bookmark> getChildrenFor(int parentId) {
        return new Select()
                .from(Bookmark.class)
                .where(DB_PARENT_ID + " = ?", parentId)
                .execute();
    }

    public static List<Bookmark> toBeAdded() {
        return new Select()
                .from(Bookmark.class)
                .where(DB_BOOKMARK_ID + " = ?", NO_ID)
                .execute();
    }

    /**
     * Includes direct children of the Mobile folder plus every row whose parentId is NO_ID; for
     * example, with folder id 12 it returns rows with parent 12 or -1. The Mobile folder row must
     * exist, because its bookmarkId is read.
     */
    public static List<Bookmark> getMobileBookmarks() {
        Bookmark mobileFolder = getMobileFolder();

        List<Bookmark> mobileBookmarks;

        if (mobileFolder.bookmarkId != NO_ID) {
            mobileBookmarks = new Select()
                    .from(Bookmark.class)
                    .where(DB_PARENT_ID + " = ? OR " + DB_PARENT_ID + " = ?", mobileFolder.bookmarkId, NO_ID)
                    .execute();
        } else {
            // Mobile folder has no id yet: only bookmarks whose parent is NO_ID
            mobileBookmarks = new Select()
                    .from(Bookmark.class)
                    .where(DB_PARENT_ID + " = ?", NO_ID)
                    .execute();
        }

        return mobileBookmarks;
    }

    /**
     * True when any row has this exact URL, whatever its parent.
     */
    public static boolean isBookmarked(String url) {
        return new Select()
                .from(Bookmark.class)
                .where(DB_URL + " = ? ", url)
                .execute().size() > 0;
    }

    public static Bookmark getMobileFolder() {
        return new Select()
                .from(Bookmark.class)
                .where(DB_NAME + " = ? ", MOBILE_FOLDER)
                .executeSingle();
    }

    /**
     * Sets parentId to newParentId on every row whose bookmarkId is NO_ID.
     */
    public static void addParentToNoneSync(int newParentId) {
        new Update(Bookmark.class)
                .set(DB_PARENT_ID + " = ?", newParentId)
                .where(DB_BOOKMARK_ID + " = ?", Bookmark.NO_ID)
                .execute();
    }

    /**
     * Deletes every row with an assigned bookmarkId, and the Mobile folder row whatever its id.
     * Only rows whose bookmarkId is NO_ID and whose name is not Mobile remain.
     */
    public static void syncDelete() {
        new Delete().from(Bookmark.class)
                .where(Bookmark.DB_BOOKMARK_ID + " <> ? " +
                        "OR " + Bookmark.DB_NAME + " = ?", Bookmark.NO_ID, MOBILE_FOLDER)
                .execute();
    }

    /**
     * Looks only among direct children of the Mobile folder, or among rows with parentId NO_ID
     * when no such folder exists. The folder is queried twice.
     */
    public static Bookmark getForUrl(String url) {
        return new Select()
                .from(Bookmark.class)
                .where(Bookmark.DB_URL + " = ? AND " + Bookmark.DB_PARENT_ID + " = ?", url, getMobileFolder() == null ? NO_ID : getMobileFolder()
                        .bookmarkId).executeSingle();
    }

    /**
     * Rows with the same assigned bookmarkId are equal. When both ids are NO_ID, equality falls
     * back to Model.equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Bookmark && ((Bookmark) o).bookmarkId == bookmarkId && (bookmarkId != NO_ID || super.equals(o));
    }

    /**
     * Consistent with equals, since equal bookmarks share a bookmarkId; every row with NO_ID
     * hashes to -1.
     */
    @Override
    public int hashCode() {
        return bookmarkId;
    }

}
