/*
 * Reporting that it cannot scroll vertically makes the RecyclerView leave vertical drags to its
 * scrolling parent; layout is otherwise LinearLayoutManager's own.
 */
package com.obtabex.healthtongliang.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在可滚动页面里的 RecyclerView 用：不在竖直方向滚动，由外层页面滚动。
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
