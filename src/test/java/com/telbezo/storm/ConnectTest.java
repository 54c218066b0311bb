/*
 * Robolectric test of signing in and out on the Connect screen, together with helpers that other
 * tests reuse. signIn opens Connect from the main screen and confirms a provider's account dialog,
 * and star saves the current page through the bookmark dialog. The test stars a page while signed
 * out, signs in, and checks the provider state and that the bookmark got a server id. It then
 * disconnects with a long press.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.account.connect.ConnectActivity;
import com.telbezo.model.Bookmark;
import com.telbezo.model.User;
import com.telbezo.webapiclient.user.authentificate.AuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    /** Opens Connect from the account drawer and signs in with Twitter as account in the sign-in dialog. */
    static ConnectActivity signIn(MainActivity main, String account) throws Exception {
        main.findViewById(R.id.connect).performClick();
        // Robolectric only records the started intent, so Connect is built from it and setup()
        // runs it up to resumed.
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idled so that work Connect posts on start has run before the provider button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        connect.findViewById(R.id.twitter).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitForRequests();
        return connect;
    }

    /** Stars the page the current tab shows, with the title and URL the bookmark dialog suggests. */
    static void star(MainActivity main) throws Exception {
        main.findViewById(R.id.browser_favourite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK keeps the title and URL the dialog filled in.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bookmark_ok).performClick();
        Host.waitForRequests();
    }

    @Test
    public void signingInConnectsTheProviderAndUploadsNewBookmarksThenALongPressDisconnects() throws Exception {
        Host.startWebApi();
        MainActivity main = Host.firstStart();
        Host.browse(main, "https://www.example.com/", "Example");
        star(main);
        // While signed out, the star is stored only locally and has no server id.
        assertEquals(Bookmark.NO_ID, Bookmark.get("Example", "https://www.example.com/").bookmarkId);

        ConnectActivity connect = signIn(main, "alice");
        CompoundButton twitter = (CompoundButton) connect.findViewById(R.id.twitter_icon);
        TextView userName = (TextView) connect.findViewById(R.id.user_name);
        assertTrue(twitter.isEnabled() && twitter.isChecked());
        // With one provider connected, the other provider's icon stays disabled.
        assertFalse(connect.findViewById(R.id.facebook_icon).isEnabled());
        assertEquals("alice", userName.getText().toString());
        assertEquals(AuthProvider.TWITTER, User.get().tokenProvider);
        // Signing in uploaded the earlier bookmark, which now carries a server id.
        assertNotEquals(Bookmark.NO_ID, Bookmark.get("Example", "https://www.example.com/").bookmarkId);

        connect.findViewById(R.id.twitter).performLongClick();
        // Confirming the long press's dialog disconnects, which clears the icon, the name and the
        // token.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(twitter.isEnabled() || twitter.isChecked());
        assertEquals("", userName.getText().toString());
        assertNull(User.get().token);
        // The latest dialog is still the confirmation just dismissed, so no new sign-in dialog
        // opened after the disconnect.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // no sign-in asked for
    }
}
