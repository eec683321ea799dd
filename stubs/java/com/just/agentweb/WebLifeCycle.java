// Stand-in for AgentWeb's WebLifeCycle (not served by any registry): passes the activity's
// pause/resume to the WebView and on destroy takes it out of its parent and destroys it.
package com.just.agentweb;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifeCycle {

    private final WebView webView;
    private final ViewGroup parent;
    private final View added;

    WebLifeCycle(WebView webView, ViewGroup parent, View added) {
        this.webView = webView;
        this.parent = parent;
        this.added = added;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        parent.removeView(added);
        webView.destroy();
    }
}
