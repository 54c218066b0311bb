/*
 * Tests of the options menu against a page whose load Host.browse has played out. They cover
 * sharing, adding a home-screen shortcut, opening the app's system details screen and the two grab
 * actions, whose file path comes back as toast text. Native graphics mode makes the grabs draw
 * real pixels that BitmapFactory can read back.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;

import com.telbezo.R;

import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest {

    private static final String PAGE = "https://www.example.com/a";

    @Test
    public void shareAndAddToHomeScreenSendThePageAndAppSettingsOpenTheAppsDetails() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        // With no page loaded yet, share and add-to-homescreen must do nothing: no activity is
        // started and no broadcast is sent.
        Host.click(activity.findViewById(R.id.options_share));
        Host.click(activity.findViewById(R.id.options_add_to_homescreen));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());

        Host.browse(activity, PAGE, "Page A");
        Host.click(activity.findViewById(R.id.options_share));
        // The send intent is not the started intent itself but the one carried in its EXTRA_INTENT
        // extra; it holds the page's title as subject and its URL as text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Page A", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        Host.click(activity.findViewById(R.id.options_add_to_homescreen));
        // The shortcut is sent as a broadcast, and index 0 is the right one because the earlier
        // tap with no page sent none.
        Intent shortcut = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("Page A", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals(Uri.parse(PAGE), ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getData());
        assertEquals(activity.getString(R.string.message_added_launcher), ShadowToast.getTextOfLatestToast());

        Host.click(activity.findViewById(R.id.options_app_settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
    }

    @Test
    public void grabScreenAndGrabPageWriteAPictureOfThePage() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        WebView webView = Host.browse(activity, PAGE, "Page A");
        // Both grab actions run in turn on the same loaded page and must yield the same picture
        // size.
        for (int grab : new int[] {R.id.options_screen_grab, R.id.options_page_grab}) {
            Host.click(activity.findViewById(grab));
            Bitmap picture;
            // The latest toast text is opened as a file path. The decoded picture must be exactly
            // the web view's measured width and height.
            try (FileInputStream file = new FileInputStream(ShadowToast.getTextOfLatestToast())) {
                picture = BitmapFactory.decodeStream(file);
            }
            assertEquals(webView.getMeasuredWidth(), picture.getWidth());
            assertEquals(webView.getMeasuredHeight(), picture.getHeight());
        }
    }

}
