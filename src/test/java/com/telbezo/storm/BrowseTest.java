/*
 * Robolectric tests of the browser tab, where the test plays the web engine by calling the
 * WebView's own clients. The first test drives a page load through progress, title and icon, then
 * checks the address bar, the secure icon and the stored history entry. It follows a link the
 * engine keeps, goes back, and counts the visits. The second test checks that links and downloads
 * the WebView cannot show are handed to other apps, and that a toast appears when no app can take
 * them.
 */
package com.telbezo.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbezo.R;
import com.telbezo.model.WebPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private static final String HOME = "https://start.telbezo.com/";
    private static final String LINK = "http://www.example.com/news";

    @Test
    public void aPageLoadsShowsItsProgressAndGoesIntoTheHistory() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        // This click is what loads HOME, as the next assertion confirms; the idle lets the posted
        // load reach the WebView.
        activity.findViewById(R.id.browser_showdonationsources2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = Host.webView(activity);
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());

        // the host plays the web engine: it reports the page's events to the app's clients
        WebViewClient client = shadowOf(webView).getWebViewClient();
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        shadowOf(webView).pushEntryToHistory(HOME);
        client.onPageStarted(webView, HOME, null);
        chrome.onProgressChanged(webView, 40);
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.browser_progress_bar);
        // At 40 out of 100 the bar stays visible; reaching 100 below hides it.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        chrome.onReceivedTitle(webView, "Start");
        chrome.onReceivedIcon(webView, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
        client.onPageFinished(webView, HOME);

        // The domain field drops the scheme and path and shows only the host.
        assertEquals("start.telbezo.com", ((TextView) activity.findViewById(R.id.browser_webpage_domain)).getText().toString());
        // The https HOME shows the secure icon. The http LINK below sets it to INVISIBLE, not
        // GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.browser_secure_icon).getVisibility());
        WebPage home = WebPage.getForUrl(HOME);
        assertEquals("Start", home.title);
        assertEquals(1, home.visitCount);
        // Title, favicon and preview are saved from the events above, and one finished load gives
        // visitCount 1.
        assertTrue(home.favicon.exists() && home.preview.exists());

        // a link the engine follows itself, then back to the first page
        assertFalse(client.shouldOverrideUrlLoading(webView, LINK));
        shadowOf(webView).pushEntryToHistory(LINK);
        client.onPageStarted(webView, LINK, null);
        client.onPageFinished(webView, LINK);
        assertEquals("example.com", ((TextView) activity.findViewById(R.id.browser_webpage_domain)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.browser_secure_icon).getVisibility());
        // Two history entries enable back, and with nothing ahead, forward stays disabled.
        assertTrue(activity.findViewById(R.id.browser_navigate_back).isEnabled());
        assertFalse(activity.findViewById(R.id.browser_navigate_forward).isEnabled());

        activity.findViewById(R.id.browser_navigate_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow only records goBack, so the test reports the resulting page events itself.
        client.onPageStarted(webView, HOME, null);
        client.onPageFinished(webView, HOME);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.findViewById(R.id.browser_navigate_forward).isEnabled());
        // HOME finished twice, once on the first load and once after back, which gives 2; LINK
        // finished once, which gives 1.
        assertEquals(2, WebPage.getForUrl(HOME).visitCount);
        assertEquals(1, WebPage.getForUrl(LINK).visitCount);
    }

    @Test
    public void linksTheBrowserCannotShowGoToOtherApps() throws Exception {
        Host.startWebApi();
        MainActivity activity = Host.firstStart();
        WebView webView = Host.webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Schemes the WebView cannot show return true and start an ACTION_VIEW carrying the URL as
        // data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:info@telbezo.com"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:info@telbezo.com", view.getDataString());

        // An intent: URL is parsed into an Intent. Its package is kept, and the data is rebuilt
        // from the scheme given inside the URL plus its host and path, as the next assertion
        // shows.
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android", intent.getPackage());
        assertEquals("zxing://scan/", intent.getDataString());

        // The package-archive download makes exactly one DownloadManager request, whose
        // destination ends in the URL's file name. The PDF below is opened with a started intent
        // instead.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://www.example.com/files/Shop.APK", "", "", "application/vnd.android.package-archive", 1000);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().toString().endsWith("/Shop.APK"));
        shadowOf(webView).getDownloadListener().onDownloadStart("https://www.example.com/files/menu.pdf", "", "", "application/pdf", 1000);
        assertEquals("https://www.example.com/files/menu.pdf", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity fail when no activity resolves the intent, and
        // each such link then shows one toast, so two links add two.
        shadowOf(activity.getApplication()).checkActivities(true); // no app is installed for these
        int toasts = ShadowToast.shownToastCount();
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.telbezo.shop"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.browser_no_app_for_link), ShadowToast.getTextOfLatestToast());
    }
}
