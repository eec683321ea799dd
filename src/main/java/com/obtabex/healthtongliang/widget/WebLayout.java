/*
 * Supplies AgentWeb with a page container: the constructor inflates layout_web once and finds its
 * WebView, and both getters hand back that same root and WebView on every call.
 */
package com.obtabex.healthtongliang.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.IWebLayout;
import com.obtabex.healthtongliang.R;

public class WebLayout implements IWebLayout {

    private Activity mActivity = null;
    private final LinearLayout linearLayout;

    private WebView mWebView=null;

    public WebLayout(Activity activity) {
        mActivity = activity;
        linearLayout=(LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_web,null);
        // Null if layout_web has no view with id webView, and getWebView then returns that null as
        // is.
        mWebView=(WebView)linearLayout.findViewById(R.id.webView);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return linearLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
