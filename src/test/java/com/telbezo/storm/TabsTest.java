/*
 * Robolectric tests that drive MainActivity through the Host helpers and check the tab counter,
 * the domain label, the top bar's colour and the tabs-management galleries. The tests cover adding
 * normal and private tabs, picking a preview, closing tabs by swiping, reopening after a restart,
 * and opening a VIEW intent. Each test calls Host.startWebApi before it starts any activity. The
 * private helpers below read a label's text or the top bar's colour, or send a synthetic downward
 * swipe.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.model.OpenedTab;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Only this URL is browsed; the domain label is expected to show it as "example.com".
     */
    private static final String PAGE = "https://www.example.com/a";

    @Test
    public void newAndPrivateTabsThenTheSelectedPreviewSwitchesBack() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        Host.browse(activity, PAGE, "Page A");

        // The counter goes from 1 to 2, and the new empty tab shows the app's name where a domain
        // would be.
        Host.click(activity.findViewById(R.id.options_new_tab));
        assertEquals("2", text(activity, R.id.browser_opened_tabs_number));
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.browser_webpage_domain));
        Host.click(activity.findViewById(R.id.options_new_private_tab));
        assertEquals("3", text(activity, R.id.browser_opened_tabs_number));
        assertEquals(activity.getResources().getColor(R.color.nav_top_private), topBarColour(activity));

        Host.click(activity.findViewById(R.id.browser_opened_tabs));
        Gallery previews = (Gallery) activity.findViewById(R.id.tabs_management_previews);
        Gallery favicons = (Gallery) activity.findViewById(R.id.tabs_management_favicons);
        assertEquals(3, previews.getCount());
        // Tab 0 holds Page A, so its placeholder title is hidden; tab 2 is the new private tab
        // with no page, so its placeholder title shows.
        assertEquals(View.GONE, favicons.getChildAt(0).findViewById(R.id.listitem_placeholder_title).getVisibility());
        assertEquals(View.VISIBLE, favicons.getChildAt(2).findViewById(R.id.listitem_placeholder_title).getVisibility());
        View row = previews.getAdapter().getView(0, null, previews);
        ImageView preview = (ImageView) row.findViewById(R.id.tabs_management_preview);
        // The preview bitmap loads asynchronously, so waitFor polls until it appears.
        Host.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable); // page A's preview
        // Passing the same row as convertView checks that recycling drops Page A's bitmap for the
        // empty tab; otherwise the empty tab would show Page A's preview.
        previews.getAdapter().getView(1, row, previews); // the row recycled for the empty tab
        assertFalse(preview.getDrawable() instanceof BitmapDrawable);
        previews.setSelection(0);
        // Running the main looper lets the selection callback fill in the title before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page A", text(activity, R.id.tabs_management_webpage_title));
        // Clicking the selected preview switches to tab 0 and leaves tabs management, so the
        // gallery is gone and the bar returns to the normal colour.
        previews.performItemClick(previews.getSelectedView(), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.tabs_management_previews));
        assertEquals("example.com", text(activity, R.id.browser_webpage_domain));
        assertEquals(activity.getResources().getColor(R.color.nav_top), topBarColour(activity));
    }

    @Test
    public void tabsManagementAddsTabsAndSwipesCloseThemDownToANewEmptyTab() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        Host.browse(activity, PAGE, "Page A");

        Host.click(activity.findViewById(R.id.browser_opened_tabs));
        Host.click(activity.findViewById(R.id.tabs_management_add_new_tab));
        // Each pass reopens the tabs screen, long-clicks the add button and picks dialog item 0,
        // then item 1. Counting the plain add, that makes 1 + 1 + 2 = 4 tabs, exactly one of them
        // private and showing.
        for (int which = 0; which < 2; which++) {
            Host.click(activity.findViewById(R.id.browser_opened_tabs));
            activity.findViewById(R.id.tabs_management_add_new_tab).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("4", text(activity, R.id.browser_opened_tabs_number));
        assertEquals(activity.getResources().getColor(R.color.nav_top_private), topBarColour(activity));
        assertEquals(1, OpenedTab.getAll().stream().filter(tab -> tab.isPrivate).count());

        Host.click(activity.findViewById(R.id.browser_opened_tabs));
        Gallery previews = (Gallery) activity.findViewById(R.id.tabs_management_previews);
        // Each swipe closes the selected tab, so the expected count runs 3, 2, 1, then 1 again,
        // because max(0, 1) is 1: closing the last tab leaves one new empty tab.
        for (int left = 3; left >= 0; left--) {
            swipeDown(previews, previews.getSelectedView());
            assertEquals(String.valueOf(Math.max(left, 1)), text(activity, R.id.browser_opened_tabs_number));
        }
        assertNull(activity.findViewById(R.id.tabs_management_previews));
        assertNull(OpenedTab.getAll().get(0).webPage);
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.browser_webpage_domain));
    }

    @Test
    public void openTabsComeBackAfterARestart() throws Exception {
        Host.startWebApi();
        // The controller is kept so the first activity can be paused, stopped and destroyed before
        // the second start.
        ActivityController<MainActivity> first = Host.firstStartController();
        Host.browse(first.get(), PAGE, "Page A");
        Host.click(first.get().findViewById(R.id.options_new_private_tab));
        first.pause().stop().destroy();

        // Host.start, unlike firstStart, starts over the kept data. Both tabs come back and the
        // private one is still showing.
        MainActivity activity = Host.start().get();
        assertEquals("2", text(activity, R.id.browser_opened_tabs_number));
        assertEquals(activity.getResources().getColor(R.color.nav_top_private), topBarColour(activity));
        Host.webViewShowing(activity, PAGE);
    }

    @Test
    public void viewIntentOpensItsUrlInANewTab() throws Exception {
        Host.startWebApi();
        // The activity is started and destroyed first, so the intent launch below is not a first
        // start.
        Host.firstStartController().pause().stop().destroy();

        MainActivity activity = Host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE))).get();
        // The main looper's clock is moved on by the app's wait_for_tabs delay so the intent's tab
        // opens. The one existing tab plus the URL's tab makes 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.getResources().getInteger(R.integer.wait_for_tabs)));
        assertEquals("2", text(activity, R.id.browser_opened_tabs_number));
        assertEquals("example.com", text(activity, R.id.browser_webpage_domain));
        Host.webViewShowing(activity, PAGE);
    }


    private static String text(MainActivity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int topBarColour(MainActivity activity) {
        // Expects the top bar's background to be a ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.browser_top_bar).getBackground()).getColor();
    }

    /** A finger drags the preview down by its height. */
    private static void swipeDown(Gallery previews, View preview) {
        // getLeft and getTop are relative to the Gallery, so x and y are the preview's centre in
        // the Gallery's coordinates, where the events are dispatched.
        float x = preview.getLeft() + preview.getWidth() / 2f, y = preview.getTop() + preview.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        previews.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The midway move makes the drag clearly vertical before the finger lifts a full preview
        // height below where it went down.
        previews.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y + preview.getHeight() / 2f, 0));
        previews.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y + preview.getHeight(), 0));
        // Running the main looper lets the dismissal and the counter update finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
