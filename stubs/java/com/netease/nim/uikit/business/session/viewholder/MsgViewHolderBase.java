// Stand-in for the NetEase IM UIKit's MsgViewHolderBase (not served by any registry): the base of a
// message item. The content layout is inflated into a plain row, right-aligned on the bubble
// background of a sent message (every message here is one sent from this process).
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    private View contentView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Bubble drawable of a received message; 0 keeps the layout's own background. */
    protected int leftBackground() {
        return 0;
    }

    /** Bubble drawable of a sent message; 0 keeps the layout's own background. */
    protected int rightBackground() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    /** Stand-in only: builds the row, called once by the adapter. */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = LayoutInflater.from(context).inflate(getContentResId(), row, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(contentView.getLayoutParams());
        lp.gravity = Gravity.END;
        row.addView(contentView, lp);
        if (rightBackground() != 0) {
            contentView.setBackgroundResource(rightBackground());
        }
        inflateContentView();
        return row;
    }

    /** Stand-in only: shows one message in the row. */
    public void bind(IMMessage message) {
        this.message = message;
        bindContentView();
    }
}
