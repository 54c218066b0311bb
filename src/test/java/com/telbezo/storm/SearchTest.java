package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.browser.DeviceInfoActivity;
import com.telbezo.browser.search.SearchFragment;
import com.telbezo.model.RecentSearch;
import com.telbezo.model.SearchSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Taps the page's domain and types the text into the search input that opens. */
    private static TextView type(MainActivity activity, String text) {
        // Only fills the input without submitting, so a test can also work with the search screen
        // that an empty input leaves open.
        activity.findViewById(R.id.browser_webpage_domain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView input = (TextView) activity.findViewById(R.id.search_input);
        input.setText(text);
        return input;
    }

    /**
     * Sends the GO action as the keyboard would, then idles the looper so the load it posts has
     * run before loadedUrl reads it.
     */
    private static void go(TextView input) {
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the URL last asked of the web view that Host.webView finds for the pager's current
     * item.
     */
    private static String loadedUrl(MainActivity activity) {
        return shadowOf(Host.webView(activity)).getLastLoadedUrl();
    }

    @Test
    public void wordsSearchWithTheDefaultSiteAndARecentOrChosenSiteSearchesAgain() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        go(type(activity, "storm browser"));
        // The space becomes '+': "storm browser" gives q=storm+browser. The search fragment is
        // gone afterwards, and this first search is counted once.
        assertEquals("https://search.telbezo.com/?q=storm+browser", loadedUrl(activity));
        assertNull(activity.getFragmentManager().findFragmentByTag(SearchFragment.TAG));
        assertEquals(1, RecentSearch.getForQuery("storm browser").searchCount);

        // Empty input leaves the recent searches and sites on screen; tapping the first recent row
        // copies its query back into the input.
        TextView input = type(activity, "");
        ListView recent = (ListView) activity.findViewById(R.id.recent_searches).findViewById(R.id.listView);
        recent.performItemClick(recent.getChildAt(0), 0, 0);
        assertEquals("storm browser", input.getText().toString());

        ExpandableListView sites = (ExpandableListView) activity.findViewById(R.id.search_sites_frame).findViewById(R.id.listView);
        // Tapping the row at position 2 searches the text in the input again, this time as a
        // Wikipedia URL, and the same recent search now counts 2.
        sites.performItemClick(sites.getChildAt(2), 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://en.wikipedia.org/w/index.php?search=storm+browser", loadedUrl(activity));
        assertEquals(2, RecentSearch.getForQuery("storm browser").searchCount);
    }

    @Test
    public void theCategoryToggleShowsOneCategoryThenAllAgain() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        type(activity, "");
        ExpandableListView sites = (ExpandableListView) activity.findViewById(R.id.search_sites_frame).findViewById(R.id.listView);
        // Both category groups start expanded.
        assertTrue(sites.isGroupExpanded(0) && sites.isGroupExpanded(1));

        // After the tap on row 3, group 0 collapses and only group 1 stays open, so the rows shift
        // and the toggle now on row 1 is checked.
        sites.performItemClick(sites.getChildAt(3), 3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sites.isGroupExpanded(1) && !sites.isGroupExpanded(0));
        assertTrue(((CompoundButton) sites.getChildAt(1).findViewById(R.id.rowSearchSiteToggle)).isChecked());

        // Tapping row 1 turns the filter off again: both groups expand, and the toggle back on row
        // 3 is unchecked.
        sites.performItemClick(sites.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sites.isGroupExpanded(0) && sites.isGroupExpanded(1));
        assertFalse(((CompoundButton) sites.getChildAt(3).findViewById(R.id.rowSearchSiteToggle)).isChecked());
    }

    @Test
    public void aUrlLoadsAndAboutDeviceOpensTheDeviceInfo() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        go(type(activity, "www.example.com/shop"));
        assertEquals("http://www.example.com/shop", loadedUrl(activity));

        // about:device starts DeviceInfoActivity instead of loading anything. Neither input has
        // left a recent search, so the list is empty.
        go(type(activity, "about:device"));
        assertEquals(DeviceInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(RecentSearch.getRecent().isEmpty());
    }

    @Test
    public void withoutADefaultSiteTheHomepageSearchesAndAPrivateTabRemembersNothing() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        // With the default site deleted, the words go to the Google URL below. The private tab
        // opened first keeps no recent search for "storm".
        SearchSite.getDefault().delete();
        activity.findViewById(R.id.options_new_private_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        go(type(activity, "storm"));
        assertEquals("https://www.google.com/search?q=storm", loadedUrl(activity));
        assertNull(RecentSearch.getForQuery("storm"));
    }
}
