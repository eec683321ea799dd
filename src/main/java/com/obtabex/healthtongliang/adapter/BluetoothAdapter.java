/*
 * Lists Bluetooth devices, one row per DeviceBean, inflating item_bluetoothdevice and binding its
 * logo and name views through ButterKnife. The adapter sets no click listeners on its rows.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;

public class BluetoothAdapter extends EasyRecyclerAdapter<BluetoothDeviceBean.DeviceBean> {

    public BluetoothAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BluetoothViewHolder(parent);
    }

    class BluetoothViewHolder extends BaseViewHolder<BluetoothDeviceBean.DeviceBean> {

        @BindView(R.id.bluetooth_iv_logo)
        ImageView ivLogo;
        @BindView(R.id.bluetooth_tv_name)
        TextView tvName;

        public BluetoothViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bluetoothdevice);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BluetoothDeviceBean.DeviceBean data) {
            super.setData(data);

            // Only the device name is filled in; the logo view stays as the layout defines it,
            // since nothing here sets its image.
            tvName.setText(data.getDevice_name());
        }
    }
}
