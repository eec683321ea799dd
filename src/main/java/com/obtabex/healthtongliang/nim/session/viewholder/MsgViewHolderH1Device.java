/*
 * Shows an H1 device message in the chat as a vertical list of items. inflateContentView creates
 * the RecyclerView and its NimMessageItemH1DeviceAdapter once per holder. bindContentView then
 * refills that same adapter from the message's H1DeviceAttachment each time a message is bound, so
 * it relies on the adapter field already being set during inflation.
 */
package com.obtabex.healthtongliang.nim.session.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.NimMessageItemH1DeviceAdapter;
import com.obtabex.healthtongliang.nim.session.entity.H1DeviceDataBean;
import com.obtabex.healthtongliang.nim.session.extension.H1DeviceAttachment;

public class MsgViewHolderH1Device extends MsgViewHolderBase {

    private NimMessageItemH1DeviceAdapter adapter;

    private RecyclerView easyRecyclerView;

    public MsgViewHolderH1Device(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_h1device;
    }
    @Override
    protected void inflateContentView() {
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is kept in a field so later binds can refill it instead of building a new
        // one for each message.
        easyRecyclerView.setAdapter(adapter = new NimMessageItemH1DeviceAdapter(context));
    }
    @Override
    protected void bindContentView() {
        if (message.getAttachment() != null) {
            // The cast assumes the attachment is an H1DeviceAttachment; any other attachment type
            // throws ClassCastException here.
            H1DeviceAttachment h1DeviceAttachment = (H1DeviceAttachment) message.getAttachment();
            // Clearing first drops the rows left over from the message this holder showed before.
            adapter.clear();
            if (h1DeviceAttachment.getData() == null || h1DeviceAttachment.getData().getH1data() == null || h1DeviceAttachment.getData().getH1data().size() <= 0) {
                // This branch runs for a null data object, a null H1 list or an empty one; the
                // cast fixes which addAll overload receives the null.
                adapter.addAll((H1DeviceDataBean.H1Item[]) null);
            } else {
                adapter.addAll(h1DeviceAttachment.getData().getH1data());
            }
        }
    }
}
