package com.telbezo.browser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowserFragment$$ViewInjector$14 extends DebouncingOnClickListener
{

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$14(BrowserFragment browserfragment)
    {
        fragment = browserfragment;
    }

    @Override
    public final void doClick(View view)
    {
        fragment.onFindInPageClearClicked();
    }
}
