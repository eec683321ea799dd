// Stand-in for AgentWeb's IWebLayout (not served by any registry): a caller-made layout that
// AgentWeb puts into its parent instead of a bare WebView, and the WebView inside it.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
