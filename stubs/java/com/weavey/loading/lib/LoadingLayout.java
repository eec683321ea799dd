/*
 * Stand-in for com.weavey.loading.lib.LoadingLayout (not served by any registry), written from the
 * project's callers only: a frame around the screen's content that shows the content, a loading
 * spinner, an empty text, or an error / no-network text with a "重新加载" button that calls the
 * OnReloadListener. Its status views are built in code; it reads no XML attributes.
 */
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final View noNetworkView;
    private final TextView errorText;
    private OnReloadListener onReloadListener;
    private int status = Success;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout loading = box(context);
        loading.addView(new ProgressBar(context));
        loading.addView(text(context, "加载中..."));
        loadingView = loading;

        LinearLayout empty = box(context);
        empty.addView(text(context, "暂无数据"));
        emptyView = empty;

        LinearLayout error = box(context);
        errorText = text(context, "加载失败，请稍后重试");
        error.addView(errorText);
        error.addView(reloadButton(context));
        errorView = error;

        LinearLayout noNetwork = box(context);
        noNetwork.addView(text(context, "网络连接失败，请检查网络"));
        noNetwork.addView(reloadButton(context));
        noNetworkView = noNetwork;

        // Added before the layout's own children, so those stay the content.
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        addView(noNetworkView);
        setStatus(Success);
    }

    private LinearLayout box(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        box.setClickable(true);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return box;
    }

    private TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 20, 20, 20);
        return tv;
    }

    private Button reloadButton(Context context) {
        Button button = new Button(context);
        button.setText("重新加载");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        return button;
    }

    /**
     * Shows one of Success (the content), Empty, Error, No_Network or Loading.
     */
    public void setStatus(int status) {
        this.status = status;
        loadingView.setVisibility(status == Loading ? VISIBLE : GONE);
        emptyView.setVisibility(status == Empty ? VISIBLE : GONE);
        errorView.setVisibility(status == Error ? VISIBLE : GONE);
        noNetworkView.setVisibility(status == No_Network ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStatusView(child)) {
                child.setVisibility(status == Success ? VISIBLE : GONE);
            }
        }
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    private boolean isStatusView(View v) {
        return v == loadingView || v == emptyView || v == errorView || v == noNetworkView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content children arrive after the constructor; hide or show them for the status.
        setStatus(status);
    }
}
