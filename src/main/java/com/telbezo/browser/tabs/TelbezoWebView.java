/*
 * Extends WebView only to forward each scroll change, with the new and old offsets and the view
 * itself, to an optional TabScrollListener.
 */
package com.telbezo.browser.tabs;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView that reports its scroll changes to a TabScrollListener.
 */
public class TelbezoWebView extends WebView {

    private TabScrollListener tabScrollListener;

    public TelbezoWebView(Context context) {
        super(context);
    }

    public void setTabScrollListener(TabScrollListener tabScrollListener) {
        this.tabScrollListener = tabScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the view's state matches the new offsets when the listener
        // reads them; with no listener set, scrolling is unchanged.
        super.onScrollChanged(l, t, oldl, oldt);
        if (tabScrollListener != null) {
            tabScrollListener.onScrollChanged(l, t, oldl, oldt, this);
        }
    }

}
