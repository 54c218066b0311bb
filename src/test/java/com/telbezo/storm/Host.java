package com.telbezo.storm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.RequestQueue;
import com.telbezo.R;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.User;
import com.telbezo.webapiclient.BaseRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part in the tests: the web API stand-in (stubs/webapi/server.py) running on the port the app's
 * api_base_url names, the app started as a new process starts it, and the main looper run while the requests
 * are answered.
 */
final class Host {

    /**
     * Has to be the port the app's api_base_url names; SetUpTest also binds 8765 itself.
     */
    private static final int PORT = 8765;
    private static Process webApi;

    static void startWebApi() throws Exception {
        // A server that already answers is reused and not spawned. stopWebApi then never kills it,
        // since webApi stays null.
        if (webApi == null && !answers()) {
            webApi = new ProcessBuilder("python3", "stubs/webapi/server.py", String.valueOf(PORT))
                    .redirectErrorStream(true).redirectOutput(new File("target/webapi.log")).start();
            // Stops the spawned server when the JVM exits. After an explicit stopWebApi the hook
            // finds webApi null and does nothing.
            Runtime.getRuntime().addShutdownHook(new Thread(Host::stopWebApi));
        }
        // At most 100 polls 50 ms apart, about five seconds, before giving up.
        for (int tries = 0; !answers(); tries++) {
            if (tries == 100) throw new IllegalStateException("web API stand-in did not start, see target/webapi.log");
            Thread.sleep(50);
        }
    }

    static void stopWebApi() {
        if (webApi != null) {
            webApi.destroy();
            try {
                // Waiting for the exit lets the port be bound again at once, as SetUpTest does
                // with its own server.
                webApi.waitFor();
            } catch (InterruptedException e) {
                // Keeps the interrupt for the caller; webApi is still cleared below.
                Thread.currentThread().interrupt();
            }
            webApi = null;
        }
    }

    private static boolean answers() {
        // Any accepted connection counts as up; the socket is closed straight away.
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** MainActivity as a new process starts it: the app's statics begin empty (the database and settings stay). */
    static ActivityController<MainActivity> start() throws Exception {
        return start(null);
    }

    /** The same start with the intent the platform hands MainActivity (null: the launcher's). */
    static ActivityController<MainActivity> start(Intent intent) throws Exception {
        // Clears the statics a new process would start without. The old Volley queue is stopped so
        // its pending requests are not dispatched into the new start.
        RequestQueue queue = (RequestQueue) setStatic(BaseRequest.class, "requestQueue", null);
        if (queue != null) queue.stop();
        setStatic(User.class, "user", null);
        setStatic(EventBus.class, "instance", null);
        // Re-enables ButterKnife's click debouncer in case an earlier tap left it off with no
        // looper run to turn it back on.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // setup() runs create, start, resume and visible before the start-up requests are awaited.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitForRequests();
        return controller;
    }

    /** A first start: the EULA agreed, then the set-up requests answered. */
    static MainActivity firstStart() throws Exception {
        return firstStartController().get();
    }

    static ActivityController<MainActivity> firstStartController() throws Exception {
        ActivityController<MainActivity> controller = start();
        // Agreeing to the EULA starts the set-up requests, hence the second wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitForRequests();
        return controller;
    }

    /**
     * The user types url into the address bar of the current tab; the host then plays the web engine: the page
     * starts, gets its title and icon and finishes. Returns the tab's web view.
     */
    static WebView browse(MainActivity activity, String url, String title) throws Exception {
        // The search input exists only after the tap has been run on the looper.
        activity.findViewById(R.id.browser_webpage_domain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView input = (TextView) activity.findViewById(R.id.search_input);
        input.setText(url);
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = webViewShowing(activity, url);
        // Callbacks in the order an engine fires them: started, title, icon, finished.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title);
        // Any bitmap serves as the icon: 16 x 16 ARGB_8888 is 16*16*4 = 1024 bytes.
        shadowOf(webView).getWebChromeClient().onReceivedIcon(webView, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
        return webView;
    }

    /** The web view of the browser's current tab (the tabs pager's pages are in the order the tabs opened). */
    static WebView webView(MainActivity activity) {
        ViewPager tabs = (ViewPager) activity.findViewById(R.id.browser_tabs_viewpager);
        // The current item is an adapter position; it is used as a child index only because the
        // pages are in tab order.
        return (WebView) tabs.getChildAt(tabs.getCurrentItem());
    }

    /** The tab's web view that was last asked to load url. */
    static WebView webViewShowing(MainActivity activity, String url) {
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.browser_tabs_viewpager);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Non-WebView children are skipped; the first match by child index wins.
            if (tab instanceof WebView && url.equals(shadowOf((WebView) tab).getLastLoadedUrl())) return (WebView) tab;
        }
        throw new AssertionError("no tab loaded " + url);
    }

    /** A tap, and the main looper run (ButterKnife's click listeners ignore taps until it has run). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no web API request is in flight (at most ten seconds). */
    static void waitForRequests() throws Exception {
        waitFor(() -> {
            try {
                RequestQueue queue = requestQueue();
                // Volley keeps a request in mCurrentRequests until it finishes, so an empty set
                // means every reply was delivered. A null queue leaves nothing to wait for.
                return queue == null || ((Set<?>) field(RequestQueue.class, "mCurrentRequests").get(queue)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The app's Volley queue: stopped, it holds requests back until it starts again. */
    static RequestQueue requestQueue() throws ReflectiveOperationException {
        return (RequestQueue) getStatic(BaseRequest.class, "requestQueue");
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall clock, with the looper clock advanced 10 ms each round.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Volley posts its replies to the main looper, which Robolectric runs only when idled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The real sleep gives the network threads and the server time to answer.
            Thread.sleep(10);
        }
        // Runs whatever the last delivery posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** DrawerLayout only moves while the view tree draws. */
    static void settle(DrawerLayout drawers) {
        // 120 frames of 16 ms is 1920 ms of looper time.
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawers.computeScroll();
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object getStatic(Class<?> type, String name) throws ReflectiveOperationException {
        return field(type, name).get(null);
    }

    private static Object setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // The old value is returned so start can stop the previous queue.
        Object old = getStatic(type, name);
        field(type, name).set(null, value);
        return old;
    }
}
