package com.loper7.base.adapter;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.R;

/**
 * 列表Adapter基类，加上"加载更多"和"没有更多"的底部视图。
 * Subclasses implement OnCreateViewHolder.
 */
public abstract class EasyRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {

    public EasyRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * Shows the loading footer; the listener is called when it scrolls into view. Set again after
     * each page that has more.
     */
    public void setOnMoreShowListener(final OnMoreShowListener onMoreShowListener) {
        setMore(R.layout.view_more, new OnMoreListener() {
            @Override
            public void onMoreShow() {
                onMoreShowListener.onMoreShow();
            }
        });
    }

    /**
     * 没有更多数据：the footer says so and asks for no more pages.
     */
    public void showNoMore() {
        setNoMore(R.layout.view_nomore);
        stopMore();
    }

    public interface OnMoreShowListener {
        void onMoreShow();
    }
}
