/*
 * Registers itself on the given WebView as a JavaScript interface that page scripts reach under
 * the name android.
 */
package com.telbezo.browser;

import android.webkit.WebView;

public class HtmlProcessScript {
	private WebView webView;
	
	public HtmlProcessScript(WebView webView) {
		this.webView = webView;
		webView.addJavascriptInterface(this, "android");
	}
	
	public void release() {
	}
}
