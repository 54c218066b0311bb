package com.telbezo.browser;

import android.view.View;

final class BrowserFragment$$ViewInjector$5
        implements android.view.View.OnFocusChangeListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$5(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        fragment.onFindInPageInputFocusChanged(flag);
    }
}
