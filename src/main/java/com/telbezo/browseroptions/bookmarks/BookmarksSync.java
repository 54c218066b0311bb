package com.telbezo.browseroptions.bookmarks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.telbezo.R;
import com.telbezo.model.Bookmark;
import com.telbezo.model.User;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.bookmarks.BookmarksManageMarshal;
import com.telbezo.webapiclient.bookmarks.BookmarksManageRequest;
import com.telbezo.webapiclient.bookmarks.BookmarksRetrieveMarshal;

import java.util.ArrayList;
import java.util.List;

public class BookmarksSync {

    private static final Character addAction = 'A';
    private static final Character deleteAction = 'D';

    /**
     * Sends every bookmark from Bookmark.toBeAdded() to the server as an add. Without a token
     * nothing is sent. An empty list still sends a request.
     */
    public static void uploadNewBookmarks(final Context context) {
        User user = User.get();
        if (user.token == null) return;

        List<BookmarksManageMarshal> bookmarks = new ArrayList<>();
        for (Bookmark bookmark : Bookmark.toBeAdded()) {
            bookmarks.add(new BookmarksManageMarshal(bookmark, addAction));
        }

        new BookmarksManageRequest(context, bookmarks, new OnResponseListener<BookmarksRetrieveMarshal[]>() {
            @Override
            public void onError(VolleyError error) {
                // Failure only shows a toast. Nothing local is changed, so the same bookmarks can
                // be sent again on a later call.
                Toast.makeText(context, R.string.bookmark_upload_failed, Toast.LENGTH_LONG).show();
            }
        }).run();
    }

    /**
     * When signed in, bookmarks are deleted locally only after the server confirms. When signed
     * out, they are deleted locally at once.
     */
    public static void deleteBookmarks(final Context context, final Bookmark ... bookmarks) {

        User user = User.get();
        if (user.token != null) {

            List<BookmarksManageMarshal> bookmarkList = new ArrayList<>();
            for (Bookmark bookmark : bookmarks) {
                bookmarkList.add(new BookmarksManageMarshal(bookmark, deleteAction));
            }

            new BookmarksManageRequest(context, bookmarkList, new OnResponseListener<BookmarksRetrieveMarshal[]>() {
                @Override
                public void onComplete() {
                    // Runs only on success, so a failed request leaves the local bookmarks in
                    // place.
                    for (Bookmark b : bookmarks) {
                        b.delete();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(context, R.string.bookmark_upload_failed, Toast.LENGTH_LONG).show();
                }
            }).run();

        } else {

            for (Bookmark bookmark : bookmarks) {
                bookmark.delete();
            }

        }
    }

}
