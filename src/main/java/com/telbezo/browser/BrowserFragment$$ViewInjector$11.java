package com.telbezo.browser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowserFragment$$ViewInjector$11 extends DebouncingOnClickListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$11(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.navigateForwardListener();
    }
}
