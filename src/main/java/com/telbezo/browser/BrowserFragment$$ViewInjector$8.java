package com.telbezo.browser;

import android.view.View;

final class BrowserFragment$$ViewInjector$8
        implements android.view.View.OnLongClickListener {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$8(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return fragment.onDonationSourcesLongClicked();
    }
}
