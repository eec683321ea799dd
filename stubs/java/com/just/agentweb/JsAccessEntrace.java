// Stand-in for AgentWeb's JsAccessEntrace (not served by any registry): calls a global JavaScript
// function of the loaded page with no arguments (WebView.evaluateJavascript). The callback gets the
// result as evaluateJavascript gives it (JSON text, e.g. a string comes back quoted).
package com.just.agentweb;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntrace {

    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void quickCallJs(String method) {
        quickCallJs(method, null);
    }

    public void quickCallJs(String method, ValueCallback<String> callback) {
        webView.evaluateJavascript(method + "()", callback);
    }
}
