/*
 * Robolectric tests of the history screen. The first test browses two pages plus one in a private
 * tab and checks that only the two normal pages are listed, newest first. It also checks that a
 * long press toasts the URL and that picking a row reopens it in the browser through an activity
 * result. The second test checks the clear button's hint and that clearing empties both the list
 * and the stored history.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.browseroptions.history.HistoryActivity;
import com.telbezo.model.WebPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static final String PAGE_A = "https://www.example.com/a";
    private static final String PAGE_B = "https://www.example.org/b";

    @Test
    public void visitedPagesButPrivateOnesAreListedAndOneOpensInTheBrowser() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        Host.browse(activity, PAGE_A, "Page A");
        Host.browse(activity, PAGE_B, "Page B");
        // Pages browsed after this go into a private tab, which history leaves out.
        activity.findViewById(R.id.options_new_private_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Host.browse(activity, "https://www.example.net/private", "Private");

        activity.findViewById(R.id.options_history).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request).setup().get();
        ListView list = (ListView) history.findViewById(R.id.listView);
        // There are two rows, not three, because the private page is not listed.
        assertEquals(2, list.getCount());
        // Newest first: B was browsed after A, so it is at the top.
        assertEquals("Page B", ((TextView) list.getChildAt(0).findViewById(R.id.history_title)).getText().toString());
        list.getChildAt(1).performLongClick();
        assertEquals(PAGE_A, ShadowToast.getTextOfLatestToast());

        // Row 1 is page A, and picking it finishes the screen with a result.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(history.isFinishing());
        // the platform hands the history's result back to the options drawer that asked for it
        shadowOf(activity).receiveResult(request, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Host.webViewShowing(activity, PAGE_A);
    }

    @Test
    public void clearEmptiesTheListAndItsLongPressGivesTheHint() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        Host.browse(activity, PAGE_A, "Page A");
        Host.browse(activity, PAGE_B, "Page B");

        activity.findViewById(R.id.options_history).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View clear = history.findViewById(R.id.clear_history);
        // A long press only shows the hint, and the plain click is what clears.
        clear.performLongClick();
        assertEquals(history.getString(R.string.delete_hint), ShadowToast.getTextOfLatestToast());
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) history.findViewById(R.id.listView)).getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.noHistoryItems).getVisibility());
        // Clearing removes the stored page as well as the rows.
        assertNull(WebPage.getForUrl(PAGE_A));
    }
}
