/*
 * Shows the browser options menu and carries out each option. Tab, find and capture requests are
 * dispatched on the shared EventBus. History, bookmarks and system app settings open other
 * activities. Sharing and home-screen shortcuts use the page reported by the BrowserFragment
 * registered under its tag. The click wiring lives in the matching injector, which calls these
 * package-private methods.
 */
package com.telbezo.browseroptions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telbezo.R;
import com.telbezo.base.BaseDrawerFragment;
import com.telbezo.browser.BrowserFragment;
import com.telbezo.browseroptions.bookmarks.BookmarksActivity;
import com.telbezo.browseroptions.history.HistoryActivity;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.WebPage;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.bookmarks.BookmarksRetrieveMarshal;
import com.telbezo.webapiclient.bookmarks.BookmarksRetrieveRequest;

public class BrowserOptionsFragment extends BaseDrawerFragment {
    public static final String TAG = BrowserOptionsFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_options, container, false);
    }

    void openNewTab() {
        // Dispatches the tab-open request with a null second argument. The private variant below
        // differs only in the last argument.
        EventBus.getInstance().dispatch(Event.TABS_OPEN_REQUEST, null, false);
    }

    void openNewPrivateTab() {
        // Here the last argument is true, where openNewTab passes false.
        EventBus.getInstance().dispatch(Event.TABS_OPEN_REQUEST, null, true);
    }

    void openHistory() {
        startActivity(new Intent(getActivity(), HistoryActivity.class));
    }

    void shareCurrentPage() {
        WebPage webPage = getCurrentPage();
        // When the browser reports no current page, the action does nothing and gives no feedback.
        if (webPage != null) {
            // The chooser lets the user pick the target app. The page title goes in as the subject
            // and the URL as the text.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_SUBJECT, webPage.title)
                            .putExtra(Intent.EXTRA_TEXT, webPage.url),
                    getString(R.string.label_share_via)));
        }
    }

    void findInPage() {
        EventBus.getInstance().dispatch(Event.FIND_IN_PAGE_REQUEST);
    }

    void addToHomeScreen() {
        WebPage webPage = getCurrentPage();
        if (webPage != null) {
            // Asks a launcher through a broadcast to pin a shortcut that opens the page URL with
            // ACTION_VIEW, using the page title as its label and the pin drawable as its icon.
            Intent result = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, Uri.parse(webPage.url)));
            result.putExtra(Intent.EXTRA_SHORTCUT_NAME, webPage.title);
            result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getActivity(), R.drawable.ic_pin));
            getActivity().sendBroadcast(result);

            // The toast appears right after sendBroadcast, which gives no result back, so it shows
            // whether or not any launcher acted on the request.
            Toast.makeText(getActivity(), R.string.message_added_launcher, Toast.LENGTH_LONG).show();
        }
    }

    void openAppSettings() {
        // A "package:" URI with this app's package name opens the system details screen for this
        // app.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + getActivity().getPackageName())));
    }

    void openBookmarks() {
        // The bookmarks screen opens only from onComplete, which means after this retrieve request
        // has finished running.
        new BookmarksRetrieveRequest(getActivity(), new OnResponseListener<BookmarksRetrieveMarshal[]>() {
            @Override
            public void onComplete() {
                startActivity(new Intent(getActivity(), BookmarksActivity.class));
            }
        }).run();
    }

    void grabScreen() {
        // Both capture options send the same event. The boolean is true here and false in
        // grabPage.
        EventBus.getInstance().dispatch(Event.CAPTURE_WEBPAGE_REQUEST, true);
    }

    void grabPage() {
        EventBus.getInstance().dispatch(Event.CAPTURE_WEBPAGE_REQUEST, false);
    }

    private WebPage getCurrentPage() {
        // This needs a BrowserFragment registered under BrowserFragment.TAG in the same fragment
        // manager. It returns that fragment's current page, which may be null; both callers check
        // for that.
        return ((BrowserFragment) getFragmentManager().findFragmentByTag(BrowserFragment.TAG)).getCurrentPage();
    }
}
