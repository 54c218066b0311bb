package com.telbezo.browser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowserFragment$$ViewInjector$2 extends DebouncingOnClickListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$2(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onWebPageDomainClicked();
    }
}
