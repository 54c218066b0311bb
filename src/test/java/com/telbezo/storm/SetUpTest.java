/*
 * Tests of the set-up that a first start runs against the web API. It activates the user and
 * imports the app data at data version 3. Later starts import again only when the stored version
 * is older than the server's, and a failed download keeps the old version. The set-up also works
 * under a locale with no country, and InitFailDialog appears when nothing answers. Every start
 * goes through Host, which clears the app's statics first.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;

import com.telbezo.model.Charity;
import com.telbezo.model.SearchSite;
import com.telbezo.model.StoreCard;
import com.telbezo.model.User;
import com.telbezo.utils.SharedPrefsUtils;
import com.telbezo.webapiclient.InitFailDialog;

import java.net.InetSocketAddress;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetUpTest {

    @Test
    public void firstStartActivatesTheUserAndImportsTheAppData() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();

        assertNotNull(User.get().uuid);
        // After activation the user's uuid and deviceUid hold the same value.
        assertEquals(User.get().uuid, User.get().deviceUid);
        assertEquals(3, SharedPrefsUtils.getDataVersion(activity));
        assertEquals("Telbezo Search", SearchSite.getDefault().name);
        assertEquals(7, Charity.getAll().size());
        // Charity 1 comes in both fixed and selected by the user, with a percentage of 10.
        assertTrue(Charity.getForId(1).isFixed && Charity.getForId(1).isUserSelected);
        assertEquals(10, Charity.getForId(1).percentage);
        assertEquals("#ff1565c0", StoreCard.getForId(1).colour);
        assertEquals("https://start.telbezo.com/", SharedPrefsUtils.getHomepageUrl(activity));
    }

    @Test
    public void laterStartImportsOnlyWhenTheServerHasNewerData() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        // Deleting charity 2 shows whether a later start imports again: with the stored version
        // equal to the server's, the count stays at 6.
        Charity.getForId(2).delete();

        Host.start();
        assertEquals(6, Charity.getAll().size());

        // Lowering the stored version to 2 makes the server's 3 newer, so the next start imports
        // again, restoring 7 charities and storing 3.
        SharedPrefsUtils.setDataVersion(activity, 2);
        Host.start();
        assertEquals(7, Charity.getAll().size());
        assertEquals(3, SharedPrefsUtils.getDataVersion(activity));
    }

    @Test
    public void newerDataThatFailsToArriveKeepsTheOldDataVersion() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        Host.stopWebApi();
        // a web API that has newer data but fails to hand it out
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        // /update/check answers 200 with version 4 and a data URL on the same server. Every other
        // path, /appdata included, gets 500, and -1 as the length means no body.
        api.createContext("/", exchange -> {
            byte[] update = "{\"update\":{\"currentDataVersion\":4,\"staticDataUrl\":\"http://127.0.0.1:8765/appdata\"}}".getBytes();
            boolean check = exchange.getRequestURI().getPath().equals("/update/check");
            exchange.sendResponseHeaders(check ? 200 : 500, check ? update.length : -1);
            if (check) exchange.getResponseBody().write(update);
            exchange.close();
        });
        api.start();
        // The finally block frees the port even when the start throws.
        try {
            Host.start();
        } finally {
            api.stop(0);
        }
        // Data for version 4 never arrived, so the stored version stays at 3.
        assertEquals(3, SharedPrefsUtils.getDataVersion(activity));
    }

    @Test
    public void setUpRunsInALocaleWithNoCountry() throws Exception {
        Locale locale = Locale.getDefault();
        // Locale.ENGLISH has a language but an empty country; the finally block restores the
        // default so later tests run unchanged.
        Locale.setDefault(Locale.ENGLISH);
        try {
            Host.startWebApi();
            Host.firstStart();
            assertNotNull(User.get().uuid);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void failedSetUpShowsInitFailDialog() throws Exception {
        Host.stopWebApi();
        Host.firstStart();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InitFailDialog && dialog.isShowing());
        dialog.findViewById(com.telbezo.R.id.dismiss).performClick();
        assertTrue(!dialog.isShowing());
        // Dismissing the dialog leaves no activated user.
        assertEquals(null, User.get());
    }
}
