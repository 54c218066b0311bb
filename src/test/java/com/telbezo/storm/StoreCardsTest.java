/*
 * One long test of the store cards screens, reached through the account fragment's store cards
 * button. It covers the search filter, a card's details with its raised amount and barcode URL,
 * and saving a card's back as a coloured favourite shown in the gallery. It then checks the
 * favourites a reopened list takes from the server, and a card flipped before its details arrive.
 * Each later activity is built by hand from the intent the one before recorded as started.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.telbezo.R;
import com.telbezo.account.AccountFragment;
import com.telbezo.account.storecards.StoreCardActivity;
import com.telbezo.account.storecards.StoreCardDetailsActivity;
import com.telbezo.model.StoreCard;
import com.telbezo.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoreCardsTest {

    @Test
    public void openedCardShowsItsDetailsAndItsBackSavesItAsAColouredFavourite() throws Exception {
        Host.startWebApi();
        MainActivity main = Host.firstStart();
        ActivityController<StoreCardActivity> cards = openStoreCards(main);
        Gallery gallery = (Gallery) cards.get().findViewById(R.id.store_cards_gallery);
        ListView list = (ListView) cards.get().findViewById(R.id.store_cards_list);
        // With no favourites yet, the gallery is gone and the list shows all three cards.
        assertEquals(View.GONE, gallery.getVisibility());
        assertEquals(3, list.getCount());

        ((EditText) cards.get().findViewById(R.id.store_cards_search)).setText("Book");
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        // pause and stop play out the list being covered; restart and resume further down play out
        // its return.
        cards.pause().stop(); // the card's activity covers the list
        StoreCardDetailsActivity details = Robolectric.buildActivity(StoreCardDetailsActivity.class,
                shadowOf(cards.get()).getNextStartedActivity()).setup().get();
        // The details requests must be answered before the raised amount and the stored barcode
        // URL are read.
        Host.waitForRequests();
        assertEquals("USD 340", ((TextView) details.findViewById(R.id.raised_amount)).getText().toString());
        // The barcode data is the first eight characters of the user's uuid followed by "0001"; a
        // uuid starting "abcd1234" gives data=abcd12340001.
        assertEquals("https://barcode.telbezo.com/generate?format=code128&data=" + User.get().uuid.substring(0, 8) + "0001",
                StoreCard.getForId(1).barcodeUrl);

        // Tapping the settings container flips the card to its back, and its requests are answered
        // before the back's controls are used.
        details.findViewById(R.id.settings_container).performClick();
        Host.waitForRequests();
        details.findViewById(R.id.store_card_back_favourite).performClick();
        details.findViewById(R.id.store_card_back_colours).findViewWithTag("#ffc62828").performClick();
        // Done saves the favourite and the red colour; once its requests finish, the front with
        // the raised amount shows again.
        details.findViewById(R.id.store_card_back_done).performClick();
        Host.waitForRequests();
        assertTrue(details.findViewById(R.id.raised_amount).isShown());
        details.onBackPressed();
        cards.restart().resume(); // back to the list
        assertEquals(1, gallery.getCount());
        assertEquals("#ffc62828", ((StoreCard) gallery.getItemAtPosition(0)).colour);

        // opened again, the list takes the favourites from the server
        cards = openStoreCards(main);
        gallery = (Gallery) cards.get().findViewById(R.id.store_cards_gallery);
        assertEquals(1, gallery.getCount());
        assertEquals("Book Corner", ((StoreCard) gallery.getItemAtPosition(0)).title);

        // a card flipped to its back before its details arrive stays on its back
        RequestQueue queue = Host.requestQueue();
        // Stopping the app's Volley queue holds the details requests back, so the flip happens
        // before any answer. Starting the queue again lets them through.
        queue.stop();
        ((ListView) cards.get().findViewById(R.id.store_cards_list)).performItemClick(null, 0, 0);
        details = Robolectric.buildActivity(StoreCardDetailsActivity.class, shadowOf(cards.get()).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.settings_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        queue.start();
        Host.waitForRequests();
        // The back's done button is still shown after the details arrive, so their answer did not
        // turn the card back over.
        assertTrue(details.findViewById(R.id.store_card_back_done).isShown());
    }

    /**
     * Taps the store cards button in the account fragment and waits for its requests. It then
     * builds and sets up a new StoreCardActivity from the intent main recorded, so each call gives
     * a fresh list screen.
     */
    private static ActivityController<StoreCardActivity> openStoreCards(MainActivity main) throws Exception {
        main.getFragmentManager().findFragmentByTag(AccountFragment.TAG).getView().findViewById(R.id.store_cards).performClick();
        Host.waitForRequests();
        return Robolectric.buildActivity(StoreCardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }
}
