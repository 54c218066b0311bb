package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.base.EULADialog;
import com.telbezo.browser.BrowserFragment;
import com.telbezo.model.OpenedTab;
import com.telbezo.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void firstStartShowsEulaThenOneEmptyTabAndBothDrawers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog eula = ShadowDialog.getLatestDialog();
        assertTrue(eula instanceof EULADialog && eula.isShowing());

        eula.findViewById(R.id.btn_ok).performClick();
        // Idling the main looper lets the dialog's click handling and anything it posts run before
        // the dialog and the stored terms flag are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(eula.isShowing());
        assertTrue(SharedPrefsUtils.isTermsAccepted(activity));

        BrowserFragment browser = (BrowserFragment) activity.getFragmentManager().findFragmentByTag(BrowserFragment.TAG);
        // One stored tab, yet getCurrentPage is null: the tab opened at start has no page, and the
        // counter on the tabs button reads "1".
        assertEquals(1, OpenedTab.getAll().size());
        assertNull(browser.getCurrentPage());
        assertEquals("1", ((TextView) browser.getView().findViewById(R.id.browser_opened_tabs_number)).getText().toString());

        DrawerLayout drawers = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Each row holds a button id, the drawer side that button opens (Gravity.START or
        // Gravity.END) and the help string its long press toasts; the loop reads them as indexes
        // 0, 1 and 2.
        int[][] buttonsSidesAndHelp = {{R.id.open_menu_drawer, Gravity.START, R.string.nav_bar_hidden_menu_help},
                {R.id.open_video_settings_drawer, Gravity.END, R.string.nav_bar_hidden_settings_help}};
        for (int[] buttonAndSide : buttonsSidesAndHelp) {
            browser.getView().findViewById(buttonAndSide[0]).performLongClick();
            assertEquals(activity.getString(buttonAndSide[2]), ShadowToast.getTextOfLatestToast());
            browser.getView().findViewById(buttonAndSide[0]).performClick();
            // Host.settle drives 120 frames of 16 ms so the drawer's slide is actually carried out
            // before isDrawerOpen is asked.
            Host.settle(drawers);
            assertTrue(drawers.isDrawerOpen(buttonAndSide[1]));
            // Back closes the open drawer instead of leaving the activity, and the drawer is
            // settled again before it is checked as closed.
            activity.onBackPressed();
            Host.settle(drawers);
            assertFalse(drawers.isDrawerOpen(buttonAndSide[1]));
        }
    }

    @Test
    public void decliningTheEulaClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog eula = ShadowDialog.getLatestDialog();

        // Cancel both closes the dialog and finishes the activity, and the terms stay not
        // accepted.
        eula.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(eula.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(SharedPrefsUtils.isTermsAccepted(activity));
    }
}
