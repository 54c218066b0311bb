/*
 * Robolectric tests of the charities screen, opened from the account drawer. The first test checks
 * the initial rows, text search, the edit-mode cap of five selections with its dialog, and that
 * saving lists the server's shares, with selected rows first. The second test stores a charity
 * that has an id but no name, then checks that it never shows as a row after two direct taps, each
 * of which is saved and reloaded.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.account.AccountFragment;
import com.telbezo.account.charities.CharitiesActivity;
import com.telbezo.model.Charity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CharitiesTest {

    @Test
    public void editedSelectionIsSavedAndTheServersSharesAreListed() throws Exception {
        Host.startWebApi();
        CharitiesActivity charities = open(Host.firstStart());
        ListView list = (ListView) charities.findViewById(R.id.listView);
        // Only the already selected foundation shows a share, 10%; all the others are listed
        // without one.
        assertEquals("Telbezo Foundation 10%, Animal Rescue, Children's Hospital, Clean Water, Forest Trust, Ocean Care, Reading for All", rows(list));

        ((EditText) charities.findViewById(R.id.search_input)).setText("oc");
        // Filtering runs later, so the count is polled. A count of 2 means position 0 plus the
        // single match, and 8 below means position 0 plus all seven charities.
        Host.waitFor(() -> list.getCount() == 2);
        assertEquals("Ocean Care", rows(list));
        charities.findViewById(R.id.search_clear).performClick();
        Host.waitFor(() -> list.getCount() == 8);

        charities.findViewById(R.id.toggle).performClick();
        // With the foundation already selected, the fourth pick reaches five, so the fifth,
        // Reading for All, is refused with the dialog and stays unselected.
        for (String name : new String[]{"Animal Rescue", "Clean Water", "Forest Trust", "Ocean Care", "Reading for All"}) click(list, name);
        AlertDialog maximum = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You can support at most 5 charities.", shadowOf(maximum).getMessage().toString());
        maximum.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        charities.findViewById(R.id.toggle).performClick();
        // Leaving edit mode asks to save, and confirming sends the selection, after which the list
        // is rebuilt from the answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitForRequests();
        Host.waitFor(() -> list.getItemAtPosition(1).toString().equals("Animal Rescue")); // the list is filtered anew
        // The four picks share 90% as 23, 23, 22 and 22, and with the foundation's 10% this makes
        // 100.
        assertEquals("Animal Rescue 23%, Clean Water 23%, Forest Trust 22%, Ocean Care 22%, Telbezo Foundation 10%, Children's Hospital, Reading for All", rows(list));
    }

    @Test
    public void aCharityWithNoNameIsLeftOutAfterEachSave() throws Exception {
        Host.startWebApi();
        MainActivity main = Host.firstStart();
        // Only an id is set, and it is saved locally before the screen opens.
        Charity nameless = new Charity();
        nameless.id = 99;
        nameless.save();
        ListView list = (ListView) open(main).findViewById(R.id.listView);

        click(list, "Ocean Care"); // outside edit mode: saved at once, then the list reloaded
        Host.waitForRequests();
        click(list, "Clean Water");
        Host.waitForRequests();
        // The two picks split 90% as 45 each, and the nameless charity appears in no row.
        assertEquals("Clean Water 45%, Ocean Care 45%, Telbezo Foundation 10%, Animal Rescue, Children's Hospital, Forest Trust, Reading for All", rows(list));
    }

    /** The account drawer's charities entry: the retrieve, then the charities screen it starts. */
    private static CharitiesActivity open(MainActivity main) throws Exception {
        main.getFragmentManager().findFragmentByTag(AccountFragment.TAG).getView().findViewById(R.id.charities).performClick();
        Host.waitForRequests();
        return Robolectric.buildActivity(CharitiesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void click(ListView list, String name) {
        // Starts at 1, like rows(), so position 0 is never clicked. Every row whose text matches
        // is clicked, not just the first.
        for (int position = 1; position < list.getCount(); position++)
            if (list.getItemAtPosition(position).toString().equals(name)) list.performItemClick(null, position, 0);
    }

    /** The rows as shown: each charity's name and, when selected, its share. */
    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int position = 1; position < list.getCount(); position++) {
            // Each row is built fresh from the adapter instead of read from the on-screen
            // children, so positions that are not laid out are still covered.
            View row = list.getAdapter().getView(position, null, list);
            TextView percentage = (TextView) row.findViewById(R.id.percentage);
            // A separator goes only between rows, and a share is appended only while its view is
            // VISIBLE, for example "Ocean Care 45%".
            rows.append(rows.length() == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.name)).getText())
                    .append(percentage.getVisibility() == View.VISIBLE ? " " + percentage.getText() : "");
        }
        return rows.toString();
    }
}
