/*
 * Robolectric tests of the account drawer against the test web API. The first test walks a whole
 * session: the drawer shows the raised amounts, the profile entry asks for sign-in while signed
 * out, and Connect signs in through a provider's account dialog. Resuming the main screen then
 * refreshes the name and avatar, and the profile's edit button finishes with a result that makes
 * the browser open the account edit page. The second test lets the user/retrieve answer arrive
 * only after the main screen has been destroyed.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.telbezo.R;
import com.telbezo.account.AccountFragment;
import com.telbezo.account.connect.ConnectActivity;
import com.telbezo.account.profile.ProfileActivity;
import com.telbezo.browser.BrowserFragment;
import com.telbezo.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void drawerShowsTheRetrievedUserAndProfileNeedsSignIn() throws Exception {
        Host.startWebApi();
        Host.firstStart();
        // The controller is kept, not only the activity, so the test can pause and resume the main
        // screen itself later on.
        ActivityController<MainActivity> main = Host.start();
        MainActivity activity = main.get();
        View drawer = activity.getFragmentManager().findFragmentByTag(AccountFragment.TAG).getView();
        assertEquals("You raised $12.50", text(drawer, R.id.you_raised));
        assertEquals("2.50", text(drawer, R.id.raised_this_month));
        assertTrue(text(drawer, R.id.we_raised).startsWith("Together we raised $"));

        // not signed in: the profile asks to sign in, and OK opens Connect
        drawer.findViewById(R.id.profile).performClick();
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_not_logged_in_message), shadowOf(signIn).getMessage().toString());
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // activity can be read only once.
        Host.waitForRequests();
        Intent connect = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), connect.getComponent().getClassName());

        // Robolectric only records the intent. The test builds ConnectActivity from it, and
        // setup() takes it through create, start and resume.
        ActivityController<ConnectActivity> connectActivity = Robolectric.buildActivity(ConnectActivity.class, connect).setup();
        connectActivity.get().findViewById(R.id.twitter).performClick();
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(account).getView()).setText("alice");
        account.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitForRequests();
        // back from Connect: the platform resumes the main screen
        connectActivity.pause().stop().destroy();
        // The drawer's name is checked only after main has been resumed, so the refresh is
        // expected on resume and not at the moment of sign-in.
        main.pause().resume();
        assertEquals("alice", text(drawer, R.id.user_name));
        ImageView avatar = (ImageView) drawer.findViewById(R.id.avatar);
        // The avatar is polled rather than asserted at once because it appears later than the
        // name.
        Host.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable); // the stand-in's avatar, no longer the placeholder

        // signed in: the profile shows the items and its edit button opens the edit page in the browser
        drawer.findViewById(R.id.profile).performClick();
        // Once signed in, the profile click starts ProfileActivity directly with no dialog. The
        // intent is kept so that the result below can be paired with this request.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        Activity profileActivity = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        ViewGroup items = (ViewGroup) profileActivity.findViewById(R.id.profile_items);
        assertEquals("Name", text(items.getChildAt(0), R.id.info_row_name));
        assertEquals("alice", text(items.getChildAt(0), R.id.info_row_value));
        profileActivity.findViewById(R.id.profile_edit).performClick();
        assertTrue(profileActivity.isFinishing());
        // The finished profile's result code and data are handed back by hand, together with the
        // request intent, as the platform would do on return.
        shadowOf(activity).receiveResult(profile, shadowOf(profileActivity).getResultCode(), shadowOf(profileActivity).getResultIntent());
        BrowserFragment browser = (BrowserFragment) activity.getFragmentManager().findFragmentByTag(BrowserFragment.TAG);
        // The token is read from the saved user, so the URL is compared against whatever token
        // sign-in stored.
        assertEquals("https://www.telbezo.com/account/edit?provider=Twitter&token=" + User.get().token, browser.getCurrentPage().url);
    }

    @Test
    public void theUserArrivingAfterTheMainScreenClosedIsNotShown() throws Exception {
        Host.startWebApi();
        Host.firstStart();
        RequestQueue queue = Host.requestQueue();
        // With the queue stopped, the request the new main screen sends is held back. It can only
        // be answered after that screen is destroyed.
        queue.stop();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        queue.start();
        // No assertion follows, so the test passes as long as handling the late answer throws
        // nothing.
        Host.waitForRequests(); // user/retrieve answers the closed screen's account drawer
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
