/*
 * Stores visited pages as rows of an ActiveAndroid table, keyed in practice by URL, with each
 * page's domain, matched donation source, visit count, last visit time and the file paths for its
 * favicon and preview images. The Context constructor works out the domain first, because both
 * image paths are named after it, and then picks the first donation source whose domain is a
 * prefix match for the URL. Static queries look up one page by URL and list the most recently
 * visited pages. Clearing history deletes pages only when no OpenedTab still points at them.
 */
package com.telbezo.model;

import android.content.Context;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.telbezo.browser.UrlStringUtils;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

@Table(name = "WebPages")
public class WebPage extends Model implements Serializable {

    public static final String TAG = WebPage.class.getSimpleName();
    public static final String DB_URL = "Url";
    public static final String DB_TITLE = "Title";
    public static final String DB_DONATION_SOURCE = "DonationSource";
    public static final String DB_DOMAIN = "Domain";
    public static final String DB_VISIT_COUNT = "VisitCount";
    public static final String DB_LAST_VISITED = "LastVisited";
    public static final String DB_FAVICON = "Favicon";
    public static final String DB_PREVIEW = "Preview";
    private static final String DIR_FAVICONS = "favicons";
    private static final String DIR_PREVIEWS = "previews";

    /**
     * ActiveAndroid models keep a no-argument constructor so that instances can be built from
     * query results.
     */
    public WebPage() {
        super();
    }

    public WebPage(Context context, String url) {
        this.url = url;
        // Must run before the getImageFile calls below, since they name the image files after the
        // domain.
        domain = UrlStringUtils.getDomainName(url);
        visitCount = 0;
        // The first matching source wins; if none matches, donationSource stays null.
        for (DonationSource source : DonationSource.getAll()) {
            if (UrlStringUtils.isDomainPrefixMatch(url, source.domain)) {
                donationSource = source;
                break;
            }
        }
        // Every page on the same domain resolves to the same favicon and preview paths, because
        // the file name is domain + ".png".
        this.favicon = getImageFile(context, DIR_FAVICONS);
        this.preview = getImageFile(context, DIR_PREVIEWS);
    }

    // ==========================================================================================================================================
    // Properties
    // ==========================================================================================================================================

    @Column(name = DB_URL)
    public String url;

    @Column(name = DB_TITLE)
    public String title;

    @Column(name = DB_DONATION_SOURCE)
    public DonationSource donationSource;

    @Column(name = DB_DOMAIN)
    public String domain;

    @Column(name = DB_VISIT_COUNT)
    public int visitCount;

    @Column(name = DB_LAST_VISITED)
    public Calendar lastVisited;

    @Column(name = DB_FAVICON)
    public File favicon;

    @Column(name = DB_PREVIEW)
    public File preview;

    // ==========================================================================================================================================
    // Methods
    // ==========================================================================================================================================

    private File getImageFile(Context context, String directory) {
        // Only the named subdirectory under the app's external files directory is created here;
        // the returned file is a path only and is not created.
        File dir = new File(context.getExternalFilesDir(null), directory);
        if (!dir.exists()) dir.mkdir();
        return new File(dir, domain + ".png");
    }

    public static WebPage getForUrl(String url) {
        // executeSingle yields null when no row has this URL.
        return new Select().from(WebPage.class).where("Url = ?", url).executeSingle();
    }

    public static List<WebPage> recentHistory(int count) {
        return new Select().from(WebPage.class).orderBy("LastVisited DESC").limit(count).execute();
    }

    public static void clearHistory() {
        List<WebPage> historyPages = new Select().from(WebPage.class).execute();
        for (WebPage historyPage : historyPages) {
            // Finds OpenedTab rows whose "WebPage" column references this page, so that pages
            // still shown in a tab survive the clear.
            List<OpenedTab> tabsForPage = historyPage.getMany(OpenedTab.class, "WebPage");
            if (tabsForPage.isEmpty()) {
                // The delete matches by URL, so every row sharing this URL is removed together.
                new Delete().from(WebPage.class).where("Url = ?", historyPage.url).execute();
            }
        }
    }

    /**
     * Gives true only when the URL parses and its protocol is https; a null or malformed URL falls
     * into the catch and gives false.
     */
    public boolean isSecure() {
        boolean isSecure = false;
        try {
            URL mUrl = new URL(url);
            isSecure = mUrl.getProtocol().equals("https");
        } catch (Exception e) {
        }
        return isSecure;
    }
}
