/*
 * Hosts the browser screen: a ViewPager of tab fragments with a top bar (domain, security icon,
 * refresh or find-in-page input) and a bottom bar (navigation, favourite, tab count, donation
 * buttons). Most actions reach it as events from the shared EventBus, registered in onCreate and
 * dropped in onDestroy; the handlers mostly act on currentTab, which is set whenever the pager
 * selects a page, and updateUi redraws the bars from it. Scroll callbacks from the tab's web view
 * shrink or grow both bars between zero and heights measured once, and tab or page events snap
 * them back to full height.
 */
package com.telbezo.browser;

import com.telbezo.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.telbezo.base.DrawersControlFragment;
import com.telbezo.browser.search.SearchFragment;
import com.telbezo.browser.tabs.BrowserTabFragment;
import com.telbezo.browser.tabs.BrowserTabsAdapter;
import com.telbezo.browser.tabs.TabScrollListener;
import com.telbezo.browser.tabs.TelbezoWebView;
import com.telbezo.browser.tabsmanagement.TabsManagementFragment;
import com.telbezo.browseroptions.bookmarks.BookmarksSync;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.eventbus.OnEventListener;
import com.telbezo.model.Bookmark;
import com.telbezo.model.OpenedTab;
import com.telbezo.model.WebPage;
import com.telbezo.utils.SharedPrefsUtils;

import java.util.List;

/**
 * Views are bound by BrowserFragment$$ViewInjector, so the package-private fields below must keep
 * their names and types in step with it.
 */
public class BrowserFragment extends DrawersControlFragment implements TabScrollListener, OnEventListener{

    private BrowserTabsAdapter tabsAdapter;
    /**
     * The tab whose page the bars describe; it is null before the first page selection and between
     * closeTab and the next selection, and most handlers assume it is set.
     */
    private BrowserTabFragment currentTab;

    /**
     * Set after each top-bar resize so the next scroll callback leaves the top bar alone; the
     * bottom bar is still resized on that callback.
     */
    private boolean ignoreNextScroll = false;
    /**
     * Full heights of the two bars in pixels; -1 means not yet measured. Once measured they are
     * never re-read.
     */
    private int bottomNavBarHeight = -1;
    private int topBarHeight = -1;

    // Views bound by BrowserFragment$$ViewInjector.
    ViewPager tabsViewPager;
    LinearLayout bottomNavBar;
    View topBar;

    View mainNavBar;
    TextView webPageDomain;
    View refresh;

    View findInPageBar;
    EditText findInPageInput;
    TextView findInPageResults;
    List<View> findInPageDirections;

    ProgressBar progressBar;
    ToggleButton donationSources;
    ToggleButton favourite;
    View navigateBack;
    View navigateForward;
    TextView openedTabsNumber;
    Button secureIcon;

    public static final String TAG = BrowserFragment.class.getSimpleName();

    public BrowserFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only these events reach onEvent; any other event on the bus is never delivered here.
        EventBus.getInstance().register(this, new Event[] {Event.LOAD_WEBPAGE_REQUEST, Event.BROWSER_PROGRESS_CHANGED, Event.BROWSER_PAGE_CHANGED,
                                                            Event.TABS_OPEN_REQUEST, Event.TABS_SWITCH_REQUEST, Event.TABS_CLOSE_REQUEST, Event.FIND_IN_PAGE_REQUEST, Event.FIND_IN_PAGE_CHANGED,
                                                            Event.DONATION_LINK_FOUND, Event.ADD_BOOKMARK_CANCELLED});
        // The adapter is created once per fragment instance and reattached to each new view in
        // onViewCreated, so tabs outlive view recreation.
        tabsAdapter = new BrowserTabsAdapter(getFragmentManager());
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabsViewPager.setAdapter(tabsAdapter);
        restoreTabs();
    }

    /**
     * Rebuilds one tab per saved OpenedTab and then selects the focused one. With nothing saved,
     * it opens a single non-private tab with no page.
     */
    private void restoreTabs() {
        List<OpenedTab> tabs = OpenedTab.getAll();
        if (!tabs.isEmpty()) {
            for(OpenedTab tab : tabs) {
                tabsAdapter.restoreTab(tab, this);
            }
            OpenedTab focusedTab = OpenedTab.getFocused();
            switchToTab(focusedTab);
        } else {
            openTab(null, false);
        }
    }

    /**
     * The order matters: the previous tab is marked inactive before the new one is activated, and
     * only then is the UI redrawn from the new tab. When currentTab was cleared by closeTab, no
     * tab is deactivated.
     */
    void onTabsViewPagerPageChange(int index) {
        BrowserTabFragment lastTab = currentTab;
        currentTab = (BrowserTabFragment) tabsAdapter.getItem(index);
        if (lastTab != null) {
            lastTab.setActive(false);
        }
        currentTab.setActive(true);
        updateUi();
    }

    /**
     * Colours switch to the private palette when the current tab is private. The secure icon uses
     * INVISIBLE, so it keeps its space in the bar, while refresh uses GONE. With no page loaded,
     * the domain shows the app name, the favourite toggle is disabled and unchecked, and the
     * progress bar is always hidden until the next progress event.
     */
    private void updateUi() {
        topBar.setBackgroundResource(currentTab.getOpenedTab().isPrivate
                ? R.color.nav_top_private : R.color.nav_top);
        findInPageResults.setTextColor(getResources().getColor(currentTab.getOpenedTab().isPrivate
                ? R.color.text_color_matches_private : R.color.text_color_matches));
        WebPage currentPage = getCurrentPage();
        if (currentPage != null && currentPage.isSecure()) {
            secureIcon.setVisibility(View.VISIBLE);
        } else {
            secureIcon.setVisibility(View.INVISIBLE);
        }
        webPageDomain.setText(currentPage != null ? currentPage.domain : getString(R.string.app_name));
        refresh.setVisibility(currentPage != null ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);
        favourite.setEnabled(currentPage != null);
        favourite.setChecked(currentPage != null ? Bookmark.isBookmarked(currentPage.url) : false);
        navigateBack.setEnabled(currentTab.canGoBack());
        navigateForward.setEnabled(currentTab.canGoForward());
        openedTabsNumber.setText(String.valueOf(tabsAdapter.getCount()));
    }

    /**
     * Opens the search screen prefilled with the current URL, or with null when no page is loaded,
     * carrying the tab's private flag.
     */
    void onWebPageDomainClicked() {
        addFragment(SearchFragment.newInstance(getCurrentPage() != null ? getCurrentPage().url : null,
                                                currentTab.getOpenedTab().isPrivate));
    }

    void onRefreshClicked() {
        currentTab.reload();
    }

    /**
     * Focus on the input is what switches find-in-page mode: gaining it shows the find bar in
     * place of the main bar and opens the keyboard, and losing it reverses both. Entering the mode
     * also empties the input and asks the drawers to close.
     */
    void onFindInPageInputFocusChanged(boolean findInPageMode) {
        findInPageBar.setVisibility(findInPageMode ? View.VISIBLE : View.GONE);
        mainNavBar.setVisibility(findInPageMode ? View.GONE : View.VISIBLE);
        setSoftInputVisible(findInPageInput, findInPageMode);
        if (findInPageMode) {
            findInPageInput.setText(null);
            EventBus.getInstance().dispatch(Event.DRAWERS_CLOSE);
        }
    }

    void onFindInPageInputTextChanged(CharSequence sequence) {
        String text = sequence.toString();
        currentTab.find(text);
    }

    /**
     * Any editor action searches forward and is always reported as consumed, whatever key or
     * action caused it.
     */
    boolean onFindInPageInputEditorAction(KeyEvent keyEvent) {
        currentTab.findNext(true);
        return true;
    }

    /**
     * Shared by both direction buttons: the next button searches forward (true) and the previous
     * button backward (false).
     */
    void onFindInPageNextClicked(android.view.View view) {
        currentTab.findNext(view.getId() == R.id.browser_findinpage_next);
    }

    /**
     * A press with text in the input empties it; a press on an empty input drops focus, which
     * through the focus listener leaves find-in-page mode. So two presses fully exit.
     */
    void onFindInPageClearClicked() {
        if (findInPageInput.length() != 0) {
            findInPageInput.setText(null);
        } else {
            findInPageInput.clearFocus();
        }
    }

    /**
     * The home page is not loaded directly; a LOAD_WEBPAGE_REQUEST is dispatched, which this
     * fragment is registered for, so onEvent loads it into the current tab and closes the drawers.
     */
    private void openHomePage() {
        WebPage homepage = new WebPage(getActivity(), UrlStringUtils.addHttpScheme(SharedPrefsUtils.getHomepageUrl(getActivity())));
        EventBus.getInstance().dispatch(Event.LOAD_WEBPAGE_REQUEST, homepage);
    }

    void onDonationSourcesClick() {
        openHomePage();
    }

    void onDonationSources2Click() {
        openHomePage();
    }

    /**
     * Shows whether the toggle is now on or off and returns true to consume the long press.
     */
    boolean onDonationSourcesLongClicked() {
        Toast.makeText(getActivity(),
                donationSources.isChecked() ? R.string.browser_showdonationsources_activated : R.string.browser_showdonationsources_deactivated,
                Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * The toggle's state has already flipped when this runs. Checking opens the bookmark dialog,
     * whose cancel event unchecks the toggle again; unchecking deletes every bookmark stored for
     * the current URL.
     */
    public void onFavouriteCheckedChanged() {
        WebPage currentPage = getCurrentPage();
        if (favourite.isChecked()) {
            BookmarkDialog dialog = new BookmarkDialog(getActivity(), currentPage);
            dialog.show();

            // Width is set after show and becomes 80% of the screen, for example 1080 px becomes
            // 864 px; the height keeps the dialog's own layout value.
            int dialogHeight = dialog.getWindow().getAttributes().height;
            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (screenWidth*.8), dialogHeight);
        } else {
            BookmarksSync.deleteBookmarks(getActivity(), Bookmark.getForUrl(currentPage.url));
        }
    }

    void navigateBackListener() {
        currentTab.goBack();
    }

    void navigateForwardListener() {
        currentTab.goForward();
    }

    void openedTabsListener() {
        addFragment(TabsManagementFragment.newInstance(tabsAdapter.getOpenedTabs()));
    }

    boolean openedTabsLongListener() {
        Toast.makeText(getActivity(), R.string.browser_opened_tabs_desc, Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * The details array depends on the event: progress sends an Integer percentage, find-in-page
     * sends active and total match counts, tab opening sends a WebPage and a Boolean private flag,
     * and tab switch or close sends an OpenedTab. A wrong type or a null Boolean or Integer makes
     * the cast or unboxing throw.
     */
    @Override
    public void onEvent(Event event, Object... details) {
        switch (event) {
            case ADD_BOOKMARK_CANCELLED:
                favourite.setChecked(false);
                break;
            case BROWSER_PAGE_CHANGED:
                updateUi();
                applyFixedHeights();
                break;
            case BROWSER_PROGRESS_CHANGED:
                int progress = (Integer) details[0];
                progressBar.setProgress(progress);
                // The bar stays visible for every value below 100 and hides only at exactly 100.
                progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                break;
            case DONATION_LINK_FOUND:
                onDonationLinkFound();
                break;
            case FIND_IN_PAGE_CHANGED:
                updateFindInPageResults((Integer) details[0], (Integer) details[1]);
                break;
            case FIND_IN_PAGE_REQUEST:
                // Find-in-page mode is entered by focusing the input, and only when a page is
                // loaded.
                if (getCurrentPage() != null) {
                    findInPageInput.requestFocus();
                }
                break;
            case LOAD_WEBPAGE_REQUEST:
                currentTab.loadWebPage((WebPage) details[0]);
                EventBus.getInstance().dispatch(Event.DRAWERS_CLOSE);
                break;
            case TABS_CLOSE_REQUEST:
                closeTab((OpenedTab) details[0]);
                break;
            case TABS_OPEN_REQUEST:
                openTab((WebPage) details[0], (Boolean) details[1]);
                applyFixedHeights();
                break;
            case TABS_SWITCH_REQUEST:
                switchToTab((OpenedTab) details[0]);
                applyFixedHeights();
                break;
        }
    }

    /**
     * The new tab is appended, so the last index selects it: with 3 tabs after adding, item 2 is
     * shown.
     */
    private void openTab(WebPage webpage, boolean isPrivate) {
        tabsAdapter.addTab(webpage, isPrivate, this);
        tabsViewPager.setCurrentItem(tabsAdapter.getCount()-1);
        EventBus.getInstance().dispatch(Event.DRAWERS_CLOSE);
    }

    private void switchToTab(OpenedTab tab) {
        int position = tabsAdapter.getTabPosition(tab);
        tabsViewPager.setCurrentItem(position);
    }

    /**
     * currentTab is cleared first so the next page-change callback skips setActive(false) on the
     * tab being closed. Re-selecting the pager's current index makes it show whatever tab now sits
     * there.
     */
    private void closeTab(OpenedTab tabToClose) {
        currentTab = null;
        tabsAdapter.closeTab(tabToClose, this);
        tabsViewPager.setCurrentItem(tabsViewPager.getCurrentItem());
    }


    /**
     * Both direction buttons are enabled only when at least one match exists; with total 0 they
     * are disabled.
     */
    private void updateFindInPageResults(int active, int total) {
        findInPageResults.setText(getString(R.string.browser_findinpage_result, active, total));
        ButterKnife.apply(findInPageDirections, new EnabledSetter(this), total > 0);
    }

    private void onDonationLinkFound() {
        // Intentionally does nothing.
    }

    public WebPage getCurrentPage() {
        return currentTab.getWebPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Reads each bar's height only while its stored value is still -1, so the first measured size
     * is kept as the full height from then on.
     */
    private void measureLayoutHeights() {
        if (bottomNavBarHeight == -1) {
            bottomNavBarHeight = bottomNavBar.getHeight();
        }
        if (topBarHeight == -1) {
            topBarHeight = topBar.getHeight();
        }
    }

    /**
     * Restores both bars to their full heights. Only the width is carried over from the old layout
     * params; the height comes from the stored value.
     */
    private void applyFixedHeights() {
        measureLayoutHeights();

        ViewGroup.LayoutParams lp1 = bottomNavBar.getLayoutParams();
        LinearLayout.LayoutParams nlp1 = new LinearLayout.LayoutParams(lp1.width, bottomNavBarHeight);
        bottomNavBar.setLayoutParams(nlp1);

        ViewGroup.LayoutParams lp2 = topBar.getLayoutParams();
        LinearLayout.LayoutParams nlp2 = new LinearLayout.LayoutParams(lp2.width, topBarHeight);
        topBar.setLayoutParams(nlp2);
    }

    /**
     * dy is positive when the page scrolls down. The bottom bar shrinks by dy and grows by -dy,
     * clamped to 0..full height: with full 120 px at 120, dy 30 gives 90; then dy -50 gives 140,
     * which is clamped to 120.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, TelbezoWebView webView) {
        int dy = t - oldt;

        measureLayoutHeights();

        ViewGroup.LayoutParams lp1 = bottomNavBar.getLayoutParams();
        if (bottomNavBar.getHeight() - dy >= bottomNavBarHeight) {
            LinearLayout.LayoutParams nlp1 = new LinearLayout.LayoutParams(lp1.width, bottomNavBarHeight);
            bottomNavBar.setLayoutParams(nlp1);
        } else if (bottomNavBar.getHeight() - dy <= 0) {
            LinearLayout.LayoutParams nlp1 = new LinearLayout.LayoutParams(lp1.width, 0);
            bottomNavBar.setLayoutParams(nlp1);
        } else {
            LinearLayout.LayoutParams nlp1 = new LinearLayout.LayoutParams(lp1.width, bottomNavBar.getHeight() - dy);
            bottomNavBar.setLayoutParams(nlp1);
        }

        // Back at the very top of the page with the top bar not at full height, both bars are
        // snapped to full height and the next callback is ignored.
        if (webView.getScrollY() == 0 && topBarHeight != topBar.getHeight()) {
            applyFixedHeights();

            ignoreNextScroll = true;
            return;
        }

        if (ignoreNextScroll) {
            ignoreNextScroll = false;
            return;
        }

        // The top bar follows the same clamping as the bottom bar. Each of the three branches sets
        // ignoreNextScroll, so at most every other callback resizes it.
        ViewGroup.LayoutParams lp2 = topBar.getLayoutParams();
        if (topBar.getHeight() - dy >= topBarHeight) {
            ignoreNextScroll = true;
            LinearLayout.LayoutParams nlp2 = new LinearLayout.LayoutParams(lp2.width, topBarHeight);
            topBar.setLayoutParams(nlp2);
        } else if (topBar.getHeight() - dy <= 0) {
            ignoreNextScroll = true;
            LinearLayout.LayoutParams nlp2 = new LinearLayout.LayoutParams(lp2.width, 0);
            topBar.setLayoutParams(nlp2);
        } else {
            ignoreNextScroll = true;
            LinearLayout.LayoutParams nlp = new LinearLayout.LayoutParams(lp2.width, topBar.getHeight()-dy);
            topBar.setLayoutParams(nlp);
        }
    }

    /**
     * Passed to ButterKnife.apply to set the same enabled value on each view in a list; the index
     * argument does not affect the result.
     */
    static class EnabledSetter implements ButterKnife.Setter<View, Boolean> {
        final BrowserFragment fragment;

        EnabledSetter(BrowserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void set(View view, Boolean value, int index) {
            view.setEnabled(value);
        }

    }
}
