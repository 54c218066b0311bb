package com.telbezo.browser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowserFragment$$ViewInjector$15 extends DebouncingOnClickListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$15(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onDonationSources2Click();
    }
}
