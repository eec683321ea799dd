/*
 * Shows a list of plain strings as rows. OnCreateViewHolder builds a DeviceViewHolder for each
 * row, whose constructor inflates item_device and binds tvName through ButterKnife, and setData
 * writes the row's string into that view.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;

/**
 * 设备列表: one row per device name.
 */
public class DeviceAdapter extends EasyRecyclerAdapter<String> {

    public DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row shares one layout.
        return new DeviceViewHolder(parent);
    }

    class DeviceViewHolder extends BaseViewHolder<String> {

        /**
         * The field stays non-private because the binding class assigns it directly.
         */
        @BindView(R.id.item_device_name)
        TextView tvName;

        DeviceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_device);
            // Binding runs after super has inflated item_device into itemView, the view the lookup
            // searches.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // The string is shown as is, with no formatting.
            tvName.setText(data);
        }
    }
}
