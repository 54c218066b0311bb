/*
 * Binds the views of the browser screen's layout to fields of a BrowserFragment and wires their
 * listeners to the fragment's handler methods, then clears those fields on reset. inject runs the
 * parent DrawersControlFragment injector first, so inherited views are bound before this
 * fragment's own ones, and reset keeps the same order. Every lookup goes through findRequiredView,
 * so each id must exist in the source. Clicks go through debouncing listeners; long-click, focus,
 * text, editor-action and page-change events go straight to the fragment.
 */
package com.telbezo.browser;

import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telbezo.R;
import com.telbezo.base.DrawersControlFragment$$ViewInjector;

public class BrowserFragment$$ViewInjector {

    /**
     * The source is whatever the finder searches, such as the fragment's root view. The
     * description string passed with each lookup names the field or method that needs that id and
     * is only used in the error raised when the view is missing.
     */
    public static void inject(ButterKnife.Finder finder, final BrowserFragment fragment, Object source) {
        DrawersControlFragment$$ViewInjector.inject(finder, fragment, source);
        View view;
        fragment.bottomNavBar = (LinearLayout) finder.findRequiredView(source, R.id.browser_bottom_nav_bar, "field 'bottomNavBar'");
        // Only onPageSelected is forwarded, so the fragment learns which tab became current but
        // not about drags or scroll states.
        view = finder.findRequiredView(source, R.id.browser_tabs_viewpager, "field 'tabsViewPager' and method 'onTabsViewPagerPageChange'");
        fragment.tabsViewPager = (ViewPager) view;
        fragment.tabsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragment.onTabsViewPagerPageChange(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        fragment.topBar = finder.findRequiredView(source, R.id.browser_top_bar, "field 'topBar'");
        fragment.mainNavBar = finder.findRequiredView(source, R.id.browser_main_nav_bar, "field 'mainNavBar'");
        view = finder.findRequiredView(source, R.id.browser_webpage_domain, "field 'webPageDomain' and method 'onWebPageDomainClicked'");
        fragment.webPageDomain = (TextView) view;
        // The debouncing listener drops a repeated click that arrives right after the first, so a
        // double tap on the domain opens one search screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onWebPageDomainClicked();
            }
        });
        fragment.refresh = finder.findRequiredView(source, R.id.browser_refresh, "field 'refresh' and method 'onRefreshClicked'");
        fragment.refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onRefreshClicked();
            }
        });
        fragment.findInPageBar = finder.findRequiredView(source, R.id.browser_findinpage_bar, "field 'findInPageBar'");
        // This single input gets three listeners: editor actions drive "find next", focus switches
        // find-in-page mode on and off, and every text edit re-runs the search.
        view = finder.findRequiredView(source, R.id.browser_findinpage_input, "field 'findInPageInput', method 'onFindInPageInputEditorAction', method 'onFindInPageInputFocusChanged', and method 'onFindInPageInputTextChanged'");
        fragment.findInPageInput = (EditText) view;
        fragment.findInPageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the key event is forwarded; the action id is dropped, and whatever the
                // fragment returns decides whether the action is consumed.
                return fragment.onFindInPageInputEditorAction(event);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                fragment.onFindInPageInputFocusChanged(hasFocus);
            }
        });
        fragment.findInPageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // onTextChanged fires after each edit with the whole current text, not just the
                // changed range, so the fragment always searches for the full query.
                fragment.onFindInPageInputTextChanged(text);
            }
        });
        fragment.findInPageResults = (TextView) finder.findRequiredView(source, R.id.browser_findinpage_results, "field 'findInPageResults'");
        fragment.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.browser_progress_bar, "field 'progressBar'");
        // The donation-sources toggle gets a click listener and a long-click listener; a consumed
        // long press stops the click from also firing.
        view = finder.findRequiredView(source, R.id.browser_showdonationsources, "field 'donationSources', method 'onDonationSourcesClick', and method 'onDonationSourcesLongClicked'");
        fragment.donationSources = (ToggleButton) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onDonationSourcesClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return fragment.onDonationSourcesLongClicked();
            }
        });
        // The favourite toggle is wired through a plain click listener. ToggleButton flips its
        // checked state before click listeners run, so the handler sees the new state.
        view = finder.findRequiredView(source, R.id.browser_favourite, "field 'favourite' and method 'onFavouriteCheckedChanged'");
        fragment.favourite = (ToggleButton) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onFavouriteCheckedChanged();
            }
        });
        fragment.navigateBack = finder.findRequiredView(source, R.id.browser_navigate_back, "field 'navigateBack' and method 'navigateBackListener'");
        fragment.navigateBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.navigateBackListener();
            }
        });
        fragment.navigateForward = finder.findRequiredView(source, R.id.browser_navigate_forward, "field 'navigateForward' and method 'navigateForwardListener'");
        fragment.navigateForward.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.navigateForwardListener();
            }
        });
        fragment.openedTabsNumber = (TextView) finder.findRequiredView(source, R.id.browser_opened_tabs_number, "field 'openedTabsNumber'");
        fragment.secureIcon = (Button) finder.findRequiredView(source, R.id.browser_secure_icon, "field 'secureIcon'");
        // The previous and next buttons share one handler, which receives the clicked view and
        // picks the search direction from its id.
        finder.findRequiredView(source, R.id.browser_findinpage_previous, "method 'onFindInPageNextClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onFindInPageNextClicked(view);
            }
        });
        finder.findRequiredView(source, R.id.browser_findinpage_next, "method 'onFindInPageNextClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onFindInPageNextClicked(view);
            }
        });
        finder.findRequiredView(source, R.id.browser_findinpage_clear, "method 'onFindInPageClearClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onFindInPageClearClicked();
            }
        });
        // The second donation-sources button and the opened-tabs control below are bound only to
        // methods, so no field holds them.
        finder.findRequiredView(source, R.id.browser_showdonationsources2, "method 'onDonationSources2Click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onDonationSources2Click();
            }
        });
        view = finder.findRequiredView(source, R.id.browser_opened_tabs, "method 'openedTabsListener' and method 'openedTabsLongListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.openedTabsListener();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return fragment.openedTabsLongListener();
            }
        });
        // Looks up the previous and next buttons again to keep them as a list, in that order, so
        // the fragment can enable or disable both in one call.
        fragment.findInPageDirections = ButterKnife.Finder.listOf(
            finder.findRequiredView(source, R.id.browser_findinpage_previous, "findInPageDirections"),
            finder.findRequiredView(source, R.id.browser_findinpage_next, "findInPageDirections")
        );
    }

    /**
     * Nulls every field set by inject, parent fields first. Listeners attached in inject stay on
     * the views themselves.
     */
    public static void reset(BrowserFragment fragment) {
        DrawersControlFragment$$ViewInjector.reset(fragment);
        fragment.bottomNavBar = null;
        fragment.tabsViewPager = null;
        fragment.topBar = null;
        fragment.mainNavBar = null;
        fragment.webPageDomain = null;
        fragment.refresh = null;
        fragment.findInPageBar = null;
        fragment.findInPageInput = null;
        fragment.findInPageResults = null;
        fragment.progressBar = null;
        fragment.donationSources = null;
        fragment.favourite = null;
        fragment.navigateBack = null;
        fragment.navigateForward = null;
        fragment.openedTabsNumber = null;
        fragment.secureIcon = null;
        fragment.findInPageDirections = null;
    }
}
