package com.telbezo.browser.tabs;

/**
 * Receives the scroll changes of a tab's web view.
 */
public interface TabScrollListener {

    void onScrollChanged(int l, int t, int oldl, int oldt, TelbezoWebView webView);

}
