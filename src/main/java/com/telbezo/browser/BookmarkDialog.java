/*
 * Shows a dialog prefilled with a page's title and URL; OK saves them as a bookmark under the
 * mobile folder, starts a bookmark upload and closes, while cancel dispatches a cancellation event
 * and closes.
 */
package com.telbezo.browser;

import com.telbezo.R;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.telbezo.base.BaseDialog;
import com.telbezo.browseroptions.bookmarks.BookmarksSync;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.Bookmark;
import com.telbezo.model.WebPage;

public class BookmarkDialog extends BaseDialog {

    EditText titleView;
    EditText urlView;

    private WebPage webPage;

    public BookmarkDialog(Context context, WebPage webPage) {
        super(context);
        this.webPage = webPage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_bookmark);
        // titleView and urlView must already be filled by BookmarkDialog$$ViewInjector.inject from
        // this layout, or these calls fail on null.
        titleView.setText(webPage.title);
        urlView.setText(webPage.url);
    }

    void onAddBookmarListener() {
        String title = titleView.getText().toString();;
        String url = urlView.getText().toString();;

        // Title is checked first, so with both fields empty only the missing-title toast shows and
        // the dialog stays open.
        if (title.length() == 0) {
            Toast.makeText(getContext(), R.string.error_miss_title, Toast.LENGTH_LONG).show();
            return;
        }

        if (url.length() == 0) {
            Toast.makeText(getContext(), R.string.error_miss_url, Toast.LENGTH_LONG).show();
            return;
        }

        Bookmark mobileFolder = Bookmark.getMobileFolder();

        Bookmark book = new Bookmark();
        book.name = title;
        book.url = url;
        book.path = "/Mobile/";
        book.iconLocation = webPage.domain;
        book.bookmarkId = Bookmark.NO_ID;
        // Uses NO_ID when there is no mobile folder or its id is 0; a folder with id 7 gives
        // parentId 7.
        book.parentId = mobileFolder != null && mobileFolder.bookmarkId != 0 ? mobileFolder.bookmarkId : Bookmark.NO_ID;
        book.save();

        BookmarksSync.uploadNewBookmarks(getContext());

        dismiss();
    }

    void onCancelBookmarkListener() {
        EventBus.getInstance().dispatch(Event.ADD_BOOKMARK_CANCELLED);
        dismiss();
    }
}
