/*
 * Robolectric test of the find-in-page bar. It stays hidden while no page is open, then replaces
 * the navigation bar and shows the engine's match count. The step buttons are enabled only when
 * there are matches, and the bar closes on a second clear or on Back.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telbezo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FindInPageTest {

    @Test
    public void theBarFindsShowsTheMatchesAndStepsThroughThemUntilClearedOrBack() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        View bar = activity.findViewById(R.id.browser_findinpage_bar);
        activity.findViewById(R.id.options_find_in_page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No page has been loaded yet, so the options entry leaves the bar hidden.
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.browser_showdonationsources2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView input = (TextView) activity.findViewById(R.id.browser_findinpage_input);
        TextView results = (TextView) activity.findViewById(R.id.browser_findinpage_results);
        View next = activity.findViewById(R.id.browser_findinpage_next);
        View previous = activity.findViewById(R.id.browser_findinpage_previous);

        activity.findViewById(R.id.options_find_in_page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.browser_main_nav_bar).getVisibility());

        // the web engine answers through the FindListener it was given (WebView's own distributor, which the shadow keeps)
        WebView.FindListener engine = ReflectionHelpers.getField(Host.webView(activity), "mFindListener");
        input.setText("storm");
        // The engine's ordinal is 0-based and shown 1-based, so ordinal 0 of 3 reads "1 of 3".
        engine.onFindResultReceived(0, 3, true);
        assertEquals("1 of 3", results.getText().toString());
        assertTrue(next.isEnabled() && previous.isEnabled());
        next.performClick();
        previous.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        input.setText("stormy");
        // Zero matches read "0 of 0" and disable both step buttons.
        engine.onFindResultReceived(0, 0, true);
        assertEquals("0 of 0", results.getText().toString());
        assertFalse(next.isEnabled() || previous.isEnabled());

        View clear = activity.findViewById(R.id.browser_findinpage_clear);
        // The first clear only empties the input and leaves the bar. A second clear, on the empty
        // input, closes the bar and brings back the nav bar.
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.browser_main_nav_bar).getVisibility());

        activity.findViewById(R.id.options_find_in_page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Back arrives through the pre-IME dispatch and hides the bar.
        activity.getWindow().getDecorView().dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, bar.getVisibility());
    }
}
