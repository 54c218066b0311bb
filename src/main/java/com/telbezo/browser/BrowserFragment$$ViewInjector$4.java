package com.telbezo.browser;

import android.view.KeyEvent;
import android.widget.TextView;

final class BrowserFragment$$ViewInjector$4
        implements android.widget.TextView.OnEditorActionListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$4(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        return fragment.onFindInPageInputEditorAction(keyevent);
    }
}
