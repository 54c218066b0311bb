/*
 * Robolectric test of the star button and its bookmark dialog. Cancelling leaves the page
 * unstarred, and an empty title or URL is refused with a toast while nothing is saved. A valid
 * entry is saved under the Mobile path, and tapping a starred page again deletes it.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telbezo.R;
import com.telbezo.browser.BookmarkDialog;
import com.telbezo.model.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    private static final String PAGE = "https://www.example.com/a";

    @Test
    public void theStarsDialogSavesTheBookmarkUnderMobileAndUnstarringDeletesIt() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        Host.browse(activity, PAGE, "Page A");
        ToggleButton star = (ToggleButton) activity.findViewById(R.id.browser_favourite);

        Host.click(star);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_bookmark_cancel));
        // Cancel leaves the toggle unchecked.
        assertFalse(star.isChecked());

        Host.click(star);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = (TextView) dialog.findViewById(R.id.bookmark_title);
        TextView url = (TextView) dialog.findViewById(R.id.bookmark_url);
        assertTrue(dialog instanceof BookmarkDialog && "Page A".equals(title.getText().toString()) && PAGE.equals(url.getText().toString()));
        title.setText("");
        Host.click(dialog.findViewById(R.id.btn_bookmark_ok));
        // The dialog stays open after each refusal, so the same fields are edited and retried.
        assertEquals(activity.getString(R.string.error_miss_title), ShadowToast.getTextOfLatestToast());
        title.setText("A");
        url.setText("");
        Host.click(dialog.findViewById(R.id.btn_bookmark_ok));
        assertEquals(activity.getString(R.string.error_miss_url), ShadowToast.getTextOfLatestToast());
        assertFalse(Bookmark.isBookmarked(PAGE));

        url.setText(PAGE);
        Host.click(dialog.findViewById(R.id.btn_bookmark_ok));
        // Only a valid save closes the dialog and checks the star.
        assertFalse(dialog.isShowing());
        assertTrue(star.isChecked());
        assertEquals("/Mobile/", Bookmark.get("A", PAGE).path);
        assertEquals(Bookmark.NO_ID, Bookmark.get("A", PAGE).parentId); // for the Mobile folder, not fetched yet

        // A tap on the checked star removes the bookmark, and no dialog is handled first.
        Host.click(star);
        assertFalse(Bookmark.isBookmarked(PAGE));
    }

}
