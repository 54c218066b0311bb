/*
 * Browses a tree of bookmarks one folder at a time in a list with a custom header bar. A null
 * currentFolder means the top-level list. Tapping an item with an empty url enters it as a folder,
 * and the back button moves up through parentId. Edit mode can only be switched on at the
 * top-level "Mobile" folder. There, taps remove items into removedBookmarks, and leaving edit mode
 * or going back opens showSyncDialog, which either sends the deletions through BookmarksSync or
 * reloads the folder. Tapping an item with a url finishes the activity with a page-load event in
 * the result.
 */
package com.telbezo.browseroptions.bookmarks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.telbezo.R;
import com.telbezo.base.BaseActivity;
import com.telbezo.eventbus.Event;
import com.telbezo.model.Bookmark;
import com.telbezo.model.WebPage;
import com.telbezo.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class BookmarksActivity extends BaseActivity {
    /**
     * listView and emptyView come from the injector. onCreate uses them right after
     * setContentView, so they must be bound by then.
     */
    ListView listView;
    View emptyView;

    BookmarksAdapter adapter;

    private TextView titleView;
    private Button upButton;
    ToggleButton editToggle;
    /**
     * currentFolder is null at the top level. Several methods rely on that to tell the top level
     * apart from a folder.
     */
    Bookmark currentFolder;
    /**
     * Holds bookmarks taken out of the adapter but not yet deleted for real. Both dialog buttons
     * clear it.
     */
    List<Bookmark> removedBookmarks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bookmarks);

        listView.setEmptyView(emptyView);
        View header = getLayoutInflater().inflate(R.layout.actionbar_bookmarks, null);
        //noinspection ConstantConditions
        FontUtils.applyFonts(header);
        header.findViewById(R.id.importer_back).setOnClickListener(createBackClickListener());
        titleView = (TextView) header.findViewById(R.id.bookmark_folder_title);
        titleView.setText(R.string.label_bookmarks);

        upButton = (Button) header.findViewById(R.id.bookmark_folder_add_folder);

        editToggle = (ToggleButton) header.findViewById(R.id.bookmark_edit);
        // The toggle starts off disabled. showBookmarks later enables it only at the Mobile root.
        editToggle.setEnabled(false);
        editToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.setEditMode(isChecked);
                if (!isChecked) {
                    // Turning edit mode off prompts only when something is pending: queued
                    // removals, or, at the Mobile root, bookmarks in Bookmark.toBeAdded().
                    if (removedBookmarks.size() > 0 || (isAtMobileRoot() && Bookmark.toBeAdded().size() > 0))
                        showSyncDialog(false);
                }
            }
        });

        // The header is not selectable, and it is added before setAdapter, which older ListView
        // versions require.
        listView.addHeaderView(header, null, false);

        // This may create and save the Mobile folder first, so the list always includes it.
        List<Bookmark> bookmarks = loadTopLevelBookmarks();

        adapter = new BookmarksAdapter(this, bookmarks);
        listView.setAdapter(adapter);
    }

    private View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the top level the back button does nothing.
                if (currentFolder != null) {
                    // Asks about syncing only when leaving the Mobile folder with edit mode on.
                    // Every other case navigates up right away.
                    if (currentFolder.equals(Bookmark.getMobileFolder()) && editToggle.isChecked() && adapter.isEditMode())
                        showSyncDialog(true);
                    else navigateUp();
                }
            }
        };
    }

    final void navigateUp() {
        List<Bookmark> bookmarkList;
        // A parentId of 0 marks a top-level folder, so going up returns to the root list.
        if (currentFolder.parentId == 0) {
            titleView.setText(R.string.label_bookmarks);
            upButton.setVisibility(View.GONE);
            currentFolder = null;

            // If the toggle was checked, unchecking it here fires its listener, which can open the
            // sync dialog.
            editToggle.setChecked(false);
            bookmarkList = Bookmark.getTopLevel();
        } else {
            // The parent is assumed to exist. Bookmark.get returning null would break the next
            // line.
            currentFolder = Bookmark.get(currentFolder.parentId);
            //noinspection ConstantConditions
            titleView.setText(currentFolder.name);
            upButton.setVisibility(View.VISIBLE);

            bookmarkList = Bookmark.getChildrenFor(currentFolder.bookmarkId);
        }

        showBookmarks(bookmarkList);
    }

    private List<Bookmark> loadTopLevelBookmarks() {
        List<Bookmark> bookmarks = Bookmark.getTopLevel();

        // When no top-level item is named "Mobile", this saves a folder with that name, path "/"
        // and an empty url (an empty url is what marks a folder), then reads the top level again.
        if (bookmarks.size() == 0 || !containsMobileFolder(bookmarks)) {
            final Bookmark mobileFolder = new Bookmark();
            mobileFolder.bookmarkId = Bookmark.NO_ID;
            mobileFolder.name = "Mobile";
            mobileFolder.path = "/";
            mobileFolder.url = "";
            mobileFolder.save();

            bookmarks = Bookmark.getTopLevel();
        }

        return bookmarks;
    }

    private boolean containsMobileFolder(List<Bookmark> bookmarks) {
        // The match is on the exact name "Mobile" only. The id and path are not checked.
        for (Bookmark bookmark : bookmarks)
            if (bookmark.name.equals("Mobile"))
                return true;

        return false;
    }

    void handleItemClick(int position) {
        // Position counts header rows. With one header, a tap on list position 3 maps to adapter
        // item 2.
        final Bookmark bookmark = adapter.getItem(position - listView.getHeaderViewsCount());
        if (editToggle.isChecked()) {
            adapter.remove(bookmark);
            removedBookmarks.add(bookmark);

            // Removing the last item in the folder opens the sync prompt at once.
            if (adapter.getCount() == 0) {
                showSyncDialog(false);
            }

            adapter.notifyDataSetChanged();
        } else if (bookmark.url.length() == 0) {
            currentFolder = bookmark;
            //noinspection ConstantConditions
            titleView.setText(currentFolder.name);
            upButton.setVisibility(View.VISIBLE);

            showBookmarks(currentFolder.equals(Bookmark.getMobileFolder()) ?
                    Bookmark.getMobileBookmarks() :
                    Bookmark.getChildrenFor(currentFolder.bookmarkId));
        } else {
            final WebPage webPage = new WebPage(this, bookmark.url);

            // Passes the page back as an event name plus an array of values in the result intent,
            // then closes this screen.
            setResult(8734,
                    new Intent()
                            .putExtra("event", Event.LOAD_WEBPAGE_REQUEST)
                            .putExtra("event_values", new Object[]{webPage}));
            finish();
        }
    }

    boolean handleItemLongClick(int position) {
        final Bookmark bookmark = adapter.getItem(position - listView.getHeaderViewsCount());
        // Shows the url only for items that have one. Returning true consumes the long press even
        // for folders.
        if (bookmark.url != null && bookmark.url.length() > 0)
            Toast.makeText(this, bookmark.url, Toast.LENGTH_LONG).show();

        return true;
    }

    private void showBookmarks(List<Bookmark> bookmarks) {
        // Replaces the whole list, turns edit mode off and enables the edit toggle only at the
        // Mobile root.
        adapter.clear();
        adapter.addAll(bookmarks);
        adapter.setEditMode(false);
        editToggle.setEnabled(isAtMobileRoot());
        adapter.notifyDataSetChanged();
    }

    final boolean isAtMobileRoot() {
        // The Mobile root is a folder named "Mobile" whose parentId is 0.
        return currentFolder != null && currentFolder.name.equals("Mobile") && currentFolder.parentId == 0;
    }

    private void showSyncDialog(final boolean navigateAfter) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.sync_dialog_message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // toArray copies the queued items before clear() empties the list.
                        BookmarksSync.deleteBookmarks(BookmarksActivity.this, removedBookmarks.toArray(new Bookmark[0]));
                        removedBookmarks.clear();
                        adapter.notifyDataSetChanged();

                        // Navigates up only when the dialog was opened from the back button.
                        if (navigateAfter) navigateUp();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Answering no throws away the queued removals by reloading the current
                        // folder from storage. currentFolder must be non-null here.
                        adapter.clear();
                        //noinspection ConstantConditions
                        adapter.addAll(currentFolder.equals(Bookmark.getMobileFolder()) ?
                                Bookmark.getMobileBookmarks() :
                                Bookmark.getChildrenFor(currentFolder.bookmarkId));
                        removedBookmarks.clear();
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }
}
