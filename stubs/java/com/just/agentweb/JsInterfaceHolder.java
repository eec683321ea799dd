// Stand-in for AgentWeb's JsInterfaceHolder (not served by any registry): exposes Java objects to
// the page's JavaScript under a name (WebView.addJavascriptInterface; pages loaded after the call
// see it).
package com.just.agentweb;

import android.webkit.WebView;

public class JsInterfaceHolder {

    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
