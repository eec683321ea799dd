// Stand-in for AgentWeb (not served by any registry): the builder chain the project uses, over a
// real android.webkit.WebView placed into the given parent ViewGroup (or the WebView of the given
// IWebLayout, whose layout is placed there). JavaScript and DOM storage are on; without a client
// of the caller's, links open in the same WebView. The progress indicator and the security type
// are kept as settings only.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    /**
     * Only STRICT_CHECK; AgentWeb also defines DEFAULT_CHECK.
     */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView webView;
    private final WebCreator webCreator;
    private final AgentWebSettings agentWebSettings;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final JsAccessEntrace jsAccessEntrace;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(Builder builder) {
        ViewGroup layout = null;
        WebView web = null;
        if (builder.webLayout != null) {
            layout = builder.webLayout.getLayout();
            web = builder.webLayout.getWebView();
        }
        if (web == null) {
            web = new AgentWebView(builder.activity);
            if (layout != null) {
                layout.addView(web, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // The WebView, or the IWebLayout's layout, goes straight into the parent; AgentWeb wraps
        // it in a frame of its own that also holds the progress bar.
        View added = layout != null ? layout : web;
        builder.parent.addView(added, builder.layoutParams);

        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient loads every URL in the page itself, while AgentWeb's default
        // client hands schemes such as tel: and mailto: to other apps.
        web.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        web.setWebChromeClient(builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient());

        webView = web;
        webCreator = new WebCreator(web);
        agentWebSettings = new AgentWebSettings(web);
        jsInterfaceHolder = new JsInterfaceHolder(web);
        jsAccessEntrace = new JsAccessEntrace(web);
        webLifeCycle = new WebLifeCycle(web, builder.parent, added);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public AgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * The back key goes back in the page history while there is one; returns whether it was used.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class Builder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private SecurityType securityType;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private IWebLayout webLayout;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder closeIndicator() {
            indicator = false;
            return this;
        }

        public Builder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
