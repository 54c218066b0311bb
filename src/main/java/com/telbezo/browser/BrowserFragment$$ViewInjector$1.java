package com.telbezo.browser;

import android.support.v4.view.ViewPager;

final class BrowserFragment$$ViewInjector$1
        implements ViewPager.OnPageChangeListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$1(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int i) {
        fragment.onTabsViewPagerPageChange(i);
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {

    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
