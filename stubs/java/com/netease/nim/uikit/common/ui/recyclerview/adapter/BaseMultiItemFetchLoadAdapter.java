// Stand-in for the NetEase IM UIKit's message list adapter base (not served by any registry): shows
// a session's messages, each through the viewholder registered for its attachment class
// (NimUIKit.registerMsgItemViewHolder), or as text (its content, or the attachment's JSON) when none is
// registered.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IMMessage> data;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** 0 is the plain text row; a registered viewholder class gets its index + 1. */
    @Override
    public int getItemViewType(int position) {
        MsgAttachment attachment = data.get(position).getAttachment();
        Class<? extends MsgViewHolderBase> type = attachment == null ? null : NimUIKit.getMsgItemViewHolder(attachment.getClass());
        if (type == null) {
            return 0;
        }
        if (!types.contains(type)) {
            types.add(type);
        }
        return types.indexOf(type) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new Holder(new TextView(parent.getContext()), null);
        }
        MsgViewHolderBase base;
        try {
            base = types.get(viewType - 1).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new Holder(base.createView(parent), base);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IMMessage message = data.get(position);
        Holder h = (Holder) holder;
        if (h.base != null) {
            h.base.bind(message);
        } else {
            ((TextView) h.itemView).setText(message.getAttachment() == null ? message.getContent() : message.getAttachment().toJson(false));
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase base;

        Holder(android.view.View itemView, MsgViewHolderBase base) {
            super(itemView);
            this.base = base;
        }
    }
}
