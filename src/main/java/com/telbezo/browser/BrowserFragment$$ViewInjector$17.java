package com.telbezo.browser;

import android.view.View;

final class BrowserFragment$$ViewInjector$17
        implements android.view.View.OnLongClickListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$17(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return fragment.openedTabsLongListener();
    }
}
