/*
 * Robolectric test of bookmark sync. A page starred after sign-in gets a server id under the
 * Mobile folder. The bookmarks screen shows the server's folder tree and can go into folders and
 * back out. Deleting a row in edit mode removes the bookmark, as the next retrieve shows.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.telbezo.R;
import com.telbezo.browseroptions.bookmarks.BookmarksActivity;
import com.telbezo.model.Bookmark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @Test
    public void starredPageIsUploadedUnderMobileShownWithTheServersTreeAndDeletedOnTheServer() throws Exception {
        Host.startWebApi();
        MainActivity main = Host.firstStart();
        ConnectTest.signIn(main, "bob");
        Host.browse(main, "https://www.example.com/", "Example");
        ConnectTest.star(main);
        int id = Bookmark.get("Example", "https://www.example.com/").bookmarkId;
        // The id only differs from NO_ID once the bookmark has been uploaded, so this shows the
        // star was sent while signed in.
        assertNotEquals(Bookmark.NO_ID, id);

        ListView list = openBookmarks(main);
        assertEquals(Arrays.asList("Mobile", "Bookmarks bar"), names(list));
        // The parent is the Mobile folder's server id, so the link to the folder is checked by id
        // and not only by path.
        assertEquals(Bookmark.getMobileFolder().bookmarkId, Bookmark.get(id).parentId);
        click(list, "Bookmarks bar");
        assertEquals(Arrays.asList("Telbezo", "Wikipedia"), names(list));
        // The back header leaves the folder and returns to the two top-level folders.
        list.findViewById(R.id.importer_back).performClick();
        click(list, "Mobile");
        assertEquals(Arrays.asList("Example"), names(list));

        // With edit mode on, clicking a row raises a confirm dialog instead of opening the page.
        list.findViewById(R.id.bookmark_edit).performClick();
        click(list, "Example");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitForRequests();
        // Reopening runs the retrieve again, so the check reflects the server's tree after the
        // delete.
        openBookmarks(main);
        assertFalse(Bookmark.isBookmarked("https://www.example.com/"));
    }

    /** The right drawer's bookmarks entry: the retrieve, then the bookmarks screen it starts. */
    private static ListView openBookmarks(MainActivity main) throws Exception {
        main.findViewById(R.id.options_bookmarks).performClick();
        Host.waitForRequests();
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return (ListView) bookmarks.findViewById(R.id.listView);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Starts after the header rows, so each index maps to a Bookmark. For example, one header
        // and three rows give indexes 1 to 3.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) names.add(((Bookmark) list.getItemAtPosition(i)).name);
        return names;
    }

    private static void click(ListView list, String name) {
        // The header count is added back to turn the name's index in names() into a list position.
        // The main looper is then idled so the work the click posts runs.
        list.performItemClick(null, list.getHeaderViewsCount() + names(list).indexOf(name), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
