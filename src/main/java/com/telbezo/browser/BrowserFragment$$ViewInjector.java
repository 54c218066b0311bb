package com.telbezo.browser;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.telbezo.base.DrawersControlFragment$$ViewInjector;

public class BrowserFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,
            BrowserFragment browserfragment, Object obj) {
        DrawersControlFragment$$ViewInjector.inject(finder, browserfragment,
                obj);
        browserfragment.bottomNavBar = (LinearLayout) finder.findRequiredView(obj, 2131361856,
                "field 'bottomNavBar'");
        View obj1 = finder.findRequiredView(obj, 2131361854,
                "field 'tabsViewPager' and method 'onTabsViewPagerPageChange'");
        browserfragment.tabsViewPager = (ViewPager) obj1;
        ((ViewPager) obj1).setOnPageChangeListener(new BrowserFragment$$ViewInjector$1(browserfragment));
        browserfragment.topBar = finder.findRequiredView(obj, 2131361843, "field 'topBar'");
        browserfragment.mainNavBar = finder.findRequiredView(obj, 2131361844,
                "field 'mainNavBar'");
        View obj2 = finder.findRequiredView(obj, 2131361846,
                "field 'webPageDomain' and method 'onWebPageDomainClicked'");
        browserfragment.webPageDomain = (TextView) obj2;
        obj2.setOnClickListener(new BrowserFragment$$ViewInjector$2(browserfragment));
        browserfragment.refresh = finder.findRequiredView(obj, 2131361847, "field 'refresh' and method 'onRefreshClicked'");
        browserfragment.refresh.setOnClickListener(new BrowserFragment$$ViewInjector$3(browserfragment));
        browserfragment.findInPageBar = finder.findRequiredView(obj, 2131361848, "field 'findInPageBar'");
        View obj3 = finder.findRequiredView(obj, 2131361849, "field 'findInPageInput', method 'onFindInPageInputEditorAction', method 'onFindInPageInputFocusChanged', and method 'onFindInPageInputTextChanged'");
        browserfragment.findInPageInput = (EditText) obj3;
        ((TextView) obj3).setOnEditorActionListener(new BrowserFragment$$ViewInjector$4(browserfragment));
        obj3.setOnFocusChangeListener(new BrowserFragment$$ViewInjector$5(browserfragment));
        ((TextView) obj3).addTextChangedListener(new BrowserFragment$$ViewInjector$6(browserfragment));
        browserfragment.findInPageResults = (TextView) finder.findRequiredView(obj, 2131361851, "field 'findInPageResults'");
        browserfragment.progressBar = (ProgressBar) finder.findRequiredView(obj, 2131361855, "field 'progressBar'");
        View obj4 = finder.findRequiredView(obj, 2131361857, "field 'donationSources', method 'onDonationSourcesClick', and method 'onDonationSourcesLongClicked'");
        browserfragment.donationSources = (ToggleButton) obj4;
        obj4.setOnClickListener(new BrowserFragment$$ViewInjector$7(browserfragment));
        obj4.setOnLongClickListener(new BrowserFragment$$ViewInjector$8(browserfragment));
        View obj5 = finder.findRequiredView(obj, 2131361860, "field 'favourite' and method 'onFavouriteCheckedChanged'");
        browserfragment.favourite = (ToggleButton) obj5;
        obj5.setOnClickListener(new BrowserFragment$$ViewInjector$9(browserfragment));
        browserfragment.navigateBack = finder.findRequiredView(obj, 2131361859, "field 'navigateBack' and method 'navigateBackListener'");
        browserfragment.navigateBack.setOnClickListener(new BrowserFragment$$ViewInjector$10(browserfragment));
        browserfragment.navigateForward = finder.findRequiredView(obj, 2131361861, "field 'navigateForward' and method 'navigateForwardListener'");
        browserfragment.navigateForward.setOnClickListener(new BrowserFragment$$ViewInjector$11(browserfragment));
        browserfragment.openedTabsNumber = (TextView) finder.findRequiredView(obj, 2131361863, "field 'openedTabsNumber'");
        browserfragment.secureIcon = (Button) finder.findRequiredView(obj, 2131361845, "field 'secureIcon'");
        finder.findRequiredView(obj, 2131361852, "method 'onFindInPageNextClicked'").setOnClickListener(new BrowserFragment$$ViewInjector$12(browserfragment));
        finder.findRequiredView(obj, 2131361853, "method 'onFindInPageNextClicked'").setOnClickListener(new BrowserFragment$$ViewInjector$13(browserfragment));
        finder.findRequiredView(obj, 2131361850, "method 'onFindInPageClearClicked'").setOnClickListener(new BrowserFragment$$ViewInjector$14(browserfragment));
        finder.findRequiredView(obj, 2131361858, "method 'onDonationSources2Click'").setOnClickListener(new BrowserFragment$$ViewInjector$15(browserfragment));
        View obj6 = finder.findRequiredView(obj, 2131361862, "method 'openedTabsListener' and method 'openedTabsLongListener'");
        obj6.setOnClickListener(new BrowserFragment$$ViewInjector$16(browserfragment));
        obj6.setOnLongClickListener(new BrowserFragment$$ViewInjector$17(browserfragment));
        browserfragment.findInPageDirections = ButterKnife.Finder.listOf(new View[]{
            finder.findRequiredView(obj, 2131361852, "findInPageDirections"),
            finder.findRequiredView(obj, 2131361853, "findInPageDirections")
        }
        );
    }

    public static void reset(BrowserFragment browserfragment) {
        DrawersControlFragment$$ViewInjector.reset(browserfragment);
        browserfragment.bottomNavBar = null;
        browserfragment.tabsViewPager = null;
        browserfragment.topBar = null;
        browserfragment.mainNavBar = null;
        browserfragment.webPageDomain = null;
        browserfragment.refresh = null;
        browserfragment.findInPageBar = null;
        browserfragment.findInPageInput = null;
        browserfragment.findInPageResults = null;
        browserfragment.progressBar = null;
        browserfragment.donationSources = null;
        browserfragment.favourite = null;
        browserfragment.navigateBack = null;
        browserfragment.navigateForward = null;
        browserfragment.openedTabsNumber = null;
        browserfragment.secureIcon = null;
        browserfragment.findInPageDirections = null;
    }
}
