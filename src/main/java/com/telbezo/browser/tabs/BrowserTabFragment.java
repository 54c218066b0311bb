/*
 * Hosts one tab's web view and keeps the tab's OpenedTab and current WebPage in step with what the
 * view loads. The view is rebuilt in every onCreateView and torn down in onDestroyView, with its
 * navigation state kept in webViewState in between. The fragment itself outlives these cycles and
 * stays registered for capture requests until onDestroy. Page events update the WebPage and save
 * previews and favicons as PNG files; history is written unless the tab is private. The public
 * navigation and find methods do nothing while no view exists.
 */
package com.telbezo.browser.tabs;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.telbezo.browser.HtmlProcessScript;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.eventbus.OnEventListener;
import com.telbezo.model.OpenedTab;
import com.telbezo.model.WebPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Calendar;

/**
 * One browser tab: an OpenedTab and the web view showing its page.
 */
public class BrowserTabFragment extends Fragment implements OnEventListener {

    public static final String TAG = BrowserTabFragment.class.getSimpleName();
    private static final String KEY_OPENED_TAB = "key_opened_tab";

    private OpenedTab openedTab;
    /**
     * The page shown now; it may be null for a tab created empty, and onUrlChanged replaces it
     * when the URL changes.
     */
    private WebPage webPage;
    private TabScrollListener scrollListener;
    /**
     * Set only through setActive; gates the progress and page-changed events and capture handling,
     * while navigation, download and find events are sent regardless.
     */
    private boolean active;

    private TelbezoWebView webView;
    private HtmlProcessScript htmlProcessScript;
    /**
     * Written by onDestroyView and replayed by the next onCreateView; loadWebPage clears it so
     * that the requested page loads instead of the old history.
     */
    private Bundle webViewState;

    /**
     * The fields are set directly as well as through the arguments, because the arguments bundle
     * doesn't carry the scroll listener. After the framework recreates the fragment, only
     * openedTab comes back from the arguments and scrollListener stays null.
     */
    public static BrowserTabFragment newInstance(OpenedTab openedTab, TabScrollListener scrollListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_OPENED_TAB, openedTab);
        BrowserTabFragment fragment = new BrowserTabFragment();
        fragment.setArguments(bundle);
        fragment.openedTab = openedTab;
        fragment.webPage = openedTab.webPage;
        fragment.scrollListener = scrollListener;
        return fragment;
    }

    /**
     * The framework needs the empty constructor to recreate the fragment.
     */
    public BrowserTabFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null only after the framework recreated the fragment, since newInstance sets it
        // otherwise.
        if (openedTab == null) {
            openedTab = (OpenedTab) getArguments().getSerializable(KEY_OPENED_TAB);
            webPage = openedTab.webPage;
        }
        // Registered here and unregistered in onDestroy, so captures stay subscribed across view
        // rebuilds; onEvent checks webView to cover the gaps between views.
        EventBus.getInstance().register(this, Event.CAPTURE_WEBPAGE_REQUEST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // lets CAPTURE_WEBPAGE_REQUEST draw the whole page, not only the visible part
        WebView.enableSlowWholeDocumentDraw();
        webView = new TelbezoWebView(getActivity());
        webView.setTabScrollListener(scrollListener);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load http and https itself. Any other scheme
                // is sent out as an event and the load is cancelled by returning true: an intent:
                // link is parsed into an Intent, while a mailto: link goes out as
                // START_ACTIVITY_FROM_URL.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                if (url.startsWith("intent:")) {
                    try {
                        EventBus.getInstance().dispatch(Event.START_INTENT, Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                    } catch (URISyntaxException e) {
                        // A malformed intent: URI is only logged, and the return true below still
                        // consumes it.
                        Log.e(TAG, e.getMessage());
                    }
                } else {
                    EventBus.getInstance().dispatch(Event.START_ACTIVITY_FROM_URL, url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Switches webPage as soon as a load starts, so the title and favicon callbacks
                // during the load update the new page's record.
                onUrlChanged(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Called again because redirects can make the finished URL differ from the started
                // one.
                onUrlChanged(url);
                webPage.visitCount++;
                webPage.lastVisited = Calendar.getInstance();
                // A view not yet laid out has zero size, and Bitmap.createBitmap throws for zero
                // width or height, so no preview is drawn then.
                if (webView.getMeasuredWidth() > 0 && webView.getMeasuredHeight() > 0) {
                    savePng(drawWebView(true), webPage.preview);
                }
                // Private tabs never write the page to history, but the tab record itself is saved
                // below in either case.
                if (!openedTab.isPrivate) {
                    webPage.save();
                }
                openedTab.webPage = webPage;
                openedTab.save();
                if (active) {
                    EventBus.getInstance().dispatch(Event.BROWSER_PAGE_CHANGED);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (active) {
                    EventBus.getInstance().dispatch(Event.BROWSER_PROGRESS_CHANGED, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                webPage.title = title;
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                savePng(icon, webPage.favicon);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                EventBus.getInstance().dispatch(Event.START_ACTIVITY_FROM_URL, url);
            }
        });
        webView.setFindListener(new WebView.FindListener() {
            @Override
            public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                EventBus.getInstance().dispatch(Event.FIND_IN_PAGE_CHANGED, numberOfMatches > 0 ? activeMatchOrdinal + 1 : 0, numberOfMatches);
            }
        });
        htmlProcessScript = new HtmlProcessScript(webView);
        // Saved history takes priority; the page URL is loaded only when there is no saved state
        // or restoreState returns null. A tab without a page loads nothing.
        if ((webViewState == null || webView.restoreState(webViewState) == null) && webPage != null) {
            webView.loadUrl(webPage.url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saved before destroy because the view's back and forward list is lost with it; a fresh
        // Bundle each time replaces the older state.
        webViewState = new Bundle();
        webView.saveState(webViewState);
        htmlProcessScript.release();
        webView.destroy();
        // Set to null so the public methods and onEvent treat the view as gone until the next
        // onCreateView.
        webView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this, Event.CAPTURE_WEBPAGE_REQUEST);
    }

    private void onUrlChanged(String url) {
        // The same URL keeps the current object, along with the title and counts gathered during
        // the load. A new URL takes the stored history record when one exists, or else a new
        // WebPage.
        if (webPage == null || !url.equals(webPage.url)) {
            WebPage page = WebPage.getForUrl(url);
            webPage = page != null ? page : new WebPage(getActivity(), url);
        }
    }

    public void loadWebPage(WebPage webPage) {
        // A page without an id is swapped for the stored record with the same URL, so visits
        // accumulate on one record; a page that already has an id is used as given.
        WebPage historyPage = webPage.getId() == null ? WebPage.getForUrl(webPage.url) : null;
        this.webPage = historyPage != null ? historyPage : webPage;
        // Dropping the saved state makes the next onCreateView load this page when no view exists
        // yet.
        webViewState = null;
        if (webView != null) {
            webView.loadUrl(webPage.url);
        }
    }

    public void reload() {
        if (webView != null) webView.reload();
    }

    public void goBack() {
        if (webView != null) webView.goBack();
    }

    public void goForward() {
        if (webView != null) webView.goForward();
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public boolean canGoForward() {
        return webView != null && webView.canGoForward();
    }

    public void find(String text) {
        if (webView != null) webView.findAllAsync(text);
    }

    public void findNext(boolean forward) {
        if (webView != null) webView.findNext(forward);
    }

    /**
     * Each call writes the focus flag into the tab record immediately.
     */
    public void setActive(boolean active) {
        this.active = active;
        openedTab.isFocused = active;
        openedTab.save();
    }

    public OpenedTab getOpenedTab() {
        return openedTab;
    }

    public WebPage getWebPage() {
        return webPage;
    }

    @Override
    public void onEvent(Event event, Object... details) {
        if (event == Event.CAPTURE_WEBPAGE_REQUEST && active && webView != null) {
            // The file goes to the app's external pictures directory, named by the current time in
            // milliseconds; the first detail says whether only the visible area is drawn.
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Storm_" + System.currentTimeMillis() + ".png");
            savePng(drawWebView((Boolean) details[0]), file);
            Toast.makeText(getActivity(), file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Draws the visible area of the web view, or the whole page at its measured content height.
     */
    private Bitmap drawWebView(boolean visibleOnly) {
        // For the whole page the height is content height times scale, but never less than the
        // view: content 3000 at scale 2.0 gives 6000 px on a 1920 px view.
        int height = visibleOnly ? webView.getMeasuredHeight()
                : Math.max(webView.getMeasuredHeight(), (int) (webView.getContentHeight() * webView.getScale()));
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (visibleOnly) {
            // Shifting by the scroll offset puts the visible part at the bitmap's origin, because
            // draw paints the content in scrolled coordinates.
            canvas.translate(-webView.getScrollX(), -webView.getScrollY());
        }
        webView.draw(canvas);
        return bitmap;
    }

    private static void savePng(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The quality value has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

}
