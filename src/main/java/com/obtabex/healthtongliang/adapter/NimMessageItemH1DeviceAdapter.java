/*
 * Shows a list of health measurements, one name and value pair per row. setData maps the item's
 * integer type to a fixed Chinese label for the name view and copies the value string into the
 * value view. Types outside 1 to 10 hide both views, and a null item leaves the row as it was.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.nim.session.entity.H1DeviceDataBean;

/**
 * 健康数据列表展示
 */

public class NimMessageItemH1DeviceAdapter extends EasyRecyclerAdapter<H1DeviceDataBean.H1Item> {

    public NimMessageItemH1DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NimMessageItemH1DeviceAdapterViewHolder(parent);
    }

    class NimMessageItemH1DeviceAdapterViewHolder extends BaseViewHolder<H1DeviceDataBean.H1Item> {

        @BindView(R.id.nim_message_item_h1device_name)
        TextView tvName;
        @BindView(R.id.nim_message_item_h1device_value)
        TextView tvValue;

        public NimMessageItemH1DeviceAdapterViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_nim_message_item_h1device);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(H1DeviceDataBean.H1Item data) {
            super.setData(data);

            // With a null item the row keeps whatever an earlier bind put in it.
            if (data != null) {
                // Both views are made visible first because a recycled row may have been hidden by
                // the default branch of an earlier bind.
                tvName.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.VISIBLE);
                // Each type from 1 to 10 picks one label; type 3, for example, shows 收缩压.
                switch (data.getType()) {
                    case 1:
                        tvName.setText("空腹血糖");
                        break;
                    case 2:
                        tvName.setText("身高");
                        break;
                    case 3:
                        tvName.setText("收缩压");
                        break;
                    case 4:
                        tvName.setText("舒张压");
                        break;
                    case 5:
                        tvName.setText("体温");
                        break;
                    case 6:
                        tvName.setText("体重");
                        break;
                    case 7:
                        tvName.setText("心电");
                        break;
                    case 8:
                        tvName.setText("血氧");
                        break;
                    case 9:
                        tvName.setText("腰围");
                        break;
                    case 10:
                        tvName.setText("心率");
                        break;
                    default:
                        // Any other type, 0 or 11 included, hides the whole pair.
                        tvName.setVisibility(View.GONE);
                        tvValue.setVisibility(View.GONE);
                        break;
                }

                // Runs for every type, so a hidden row still gets its value text.
                tvValue.setText(data.getValue());
            }
        }
    }
}
