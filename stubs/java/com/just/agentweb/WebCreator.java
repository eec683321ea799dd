// Stand-in for AgentWeb's WebCreator (not served by any registry): gives the WebView AgentWeb uses.
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {

    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
