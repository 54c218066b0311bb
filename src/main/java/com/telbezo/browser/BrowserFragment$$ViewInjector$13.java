package com.telbezo.browser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowserFragment$$ViewInjector$13 extends DebouncingOnClickListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$13(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onFindInPageNextClicked(view);
    }
}
