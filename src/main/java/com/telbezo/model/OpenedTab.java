/*
 * Persists open browser tabs in the OpenedTabs table, each pointing to a WebPage and flagged as
 * private or focused, and finds the focused one. Unlike BaseModel rows, tabs are identified only
 * by Model's own row id.
 */
package com.telbezo.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "OpenedTabs")
public class OpenedTab extends Model implements Serializable {

    public static final String TAG = OpenedTab.class.getSimpleName();

    public static final String DB_WEB_PAGE = "WebPage";
    public static final String DB_IS_PRIVATE = "IsPrivate";
    public static final String DB_IS_FOCUSED = "IsFocused";

    @Column(name = DB_WEB_PAGE)
    public WebPage webPage;

    @Column(name = DB_IS_PRIVATE)
    public boolean isPrivate;

    @Column(name = DB_IS_FOCUSED)
    public boolean isFocused;

    public OpenedTab() {
    }

    /**
     * New tabs start focused, while other rows keep their flag, so more than one row can be
     * focused at once.
     */
    public OpenedTab(WebPage webPage, boolean isPrivate) {
        this.webPage = webPage;
        this.isPrivate = isPrivate;
        this.isFocused = true;
    }

    /**
     * Saved tabs use their row id, for example "7". Unsaved tabs use the page URL joined with
     * lastVisited, or, without a page, a random number that differs on each call.
     */
    public String getKey() {
        return getId() != null ? getId() + "" :
                (webPage != null ? webPage.url + webPage.lastVisited : Math.random() * 1000000000 + "");
    }

    public static List<OpenedTab> getAll() {
        return new Select()
                .from(OpenedTab.class)
                .execute();
    }

    /**
     * Returns the first focused row. If none is flagged, it takes the first row, marks it focused
     * and saves it, so the table must hold at least one tab.
     */
    public static OpenedTab getFocused() {
        OpenedTab openedTab =
                new Select()
                        .from(OpenedTab.class)
                        .where(DB_IS_FOCUSED + " = ?", true)
                        .executeSingle();

        if (openedTab == null) {
            openedTab =
                    new Select()
                            .from(OpenedTab.class)
                            .executeSingle();

            openedTab.isFocused = true;
            openedTab.save();
        }

        return openedTab;
    }

}
