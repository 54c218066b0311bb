/*
 * Hosts the browser with a left account drawer and a right options drawer, and turns EventBus
 * events into drawer moves, activity launches and APK downloads. On start it shows the EULA until
 * terms are accepted, and acceptance comes back as EULA_AGREED, which runs the same
 * activation-or-update check that later launches run directly. The three fragments are added only
 * on a fresh start, because the fragment manager restores them after recreation. A URL in the
 * launching intent reaches the tabs as a delayed TABS_OPEN_REQUEST carrying a new WebPage.
 */
package com.telbezo.storm;

import com.telbezo.R;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telbezo.account.AccountFragment;
import com.telbezo.base.BaseActivity;
import com.telbezo.base.EULADialog;
import com.telbezo.browser.BrowserFragment;
import com.telbezo.browseroptions.BrowserOptionsFragment;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.eventbus.OnEventListener;
import com.telbezo.model.User;
import com.telbezo.model.WebPage;
import com.telbezo.utils.SharedPrefsUtils;
import com.telbezo.webapiclient.appdata.updatecheck.UpdateCheckRequest;
import com.telbezo.webapiclient.user.activate.ActivateRequest;

import java.util.List;

import butterknife.InjectView;

public class MainActivity extends BaseActivity implements OnEventListener {

    /**
     * Set to the most recently created instance in onCreate and returned by getInstance.
     */
    private static Activity currentActivity;

    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.container_menu_left)
    ViewGroup containerMenuLeft;
    @InjectView(R.id.container_menu_right)
    ViewGroup containerMenuRight;

    public static Activity getInstance() {
        return currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setContentView(R.layout.activity_main);
        // Until terms are accepted, the activation or update check waits for the EULA_AGREED
        // event.
        if (!SharedPrefsUtils.isTermsAccepted(this)) {
            new EULADialog(this).show();
        } else {
            checkActivationOrUpdate();
        }
        // Reads containerMenuLeft and containerMenuRight, so those fields must already be bound
        // here.
        resizeDrawers();
        // savedInstanceState is null only on a fresh start; adding again after recreation would
        // stack duplicate fragments in each container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container_browser, new BrowserFragment(), BrowserFragment.TAG)
                    .add(R.id.container_menu_left, new AccountFragment(), AccountFragment.TAG)
                    .add(R.id.container_menu_right, new BrowserOptionsFragment(), BrowserOptionsFragment.TAG)
                    .commit();
        }
        EventBus.getInstance().register(this, Event.DRAWERS_OPEN, Event.DRAWERS_CLOSE, Event.START_ACTIVITY_FROM_URL, Event.START_INTENT, Event.EULA_AGREED);
        if (getIntent().getData() != null) {
            // Waits for the wait_for_tabs resource value in milliseconds, so the request is sent
            // after the fragments committed above have started; false goes along as a second body
            // item.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().dispatch(Event.TABS_OPEN_REQUEST, new WebPage(MainActivity.this, getIntent().getData().toString()), false);
                }
            }, getResources().getInteger(R.integer.wait_for_tabs));
        }
    }

    private void checkActivationOrUpdate() {
        // With no stored user the app sends an activation request; otherwise it checks for
        // updates.
        if (User.get() == null) new ActivateRequest(this).run();
        else new UpdateCheckRequest(this).run();
    }

    /**
     * Sets both drawer containers to the configured drawer width, capped at the screen width.
     */
    public void resizeDrawers() {
        // If the dimension resolves to 900 px on a 720 px wide screen, both drawers end up 720 px
        // wide.
        int targetWidth = getResources().getDimensionPixelSize(R.dimen.max_drawer_width);
        if (getResources().getDisplayMetrics().widthPixels < targetWidth) targetWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams leftParams = containerMenuLeft.getLayoutParams();
        leftParams.width = targetWidth;
        containerMenuLeft.setLayoutParams(leftParams);
        ViewGroup.LayoutParams rightParams = containerMenuRight.getLayoutParams();
        rightParams.width = targetWidth;
        containerMenuRight.setLayoutParams(rightParams);
        drawerLayout.setFocusable(false);
    }

    @Override
    public void onEvent(Event event, Object... body) {
        switch (event) {
            case EULA_AGREED:
                checkActivationOrUpdate();
                break;
            case DRAWERS_OPEN:
                // body[0] must be an Integer gravity, such as Gravity.START or Gravity.END, or the
                // cast fails.
                drawerLayout.openDrawer((Integer) body[0]);
                drawerLayout.requestFocus();
                break;
            case DRAWERS_CLOSE:
                drawerLayout.closeDrawers();
                // Closing also pops one back-stack entry when any exist, undoing one fragment step
                // pushed inside a drawer.
                if (getFragmentManager().getBackStackEntryCount() != 0) {
                    getFragmentManager().popBackStack();
                }
                break;
            case START_ACTIVITY_FROM_URL:
                String url = (String) body[0];
                Uri uri = Uri.parse(url);
                // URLs ending in .apk, in any letter case, are downloaded into public Downloads,
                // named after the last path segment, with a notification when done; every other
                // URL goes to an external viewer.
                if (url.toLowerCase().endsWith(".apk")) {
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    List<String> segments = uri.getPathSegments();
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, segments.get(segments.size() - 1));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                } else {
                    startActivityForLink(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case START_INTENT:
                startActivityForLink((Intent) body[0]);
                break;
        }
    }

    /**
     * When no installed app can handle the intent, the user sees a toast and the app does not
     * crash.
     */
    private void startActivityForLink(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.browser_no_app_for_link, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when both drawers are
        // shut.
        if (drawerLayout != null && (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END))) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getInstance().unregister(this);
    }

}
