/*
 * Lists the service items of one appointment, one row per DetailitemsBean, each showing its name
 * and price. Each holder inflates item_appointment_details_service and binds its two text views
 * through ButterKnife, and rows have no click handling.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.ReservationBean;

public class AppointmentDetailsItemAdapter extends EasyRecyclerAdapter<ReservationBean.ItemsBean.DetailitemsBean> {

    public AppointmentDetailsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentDetailsItemViewHolder(parent);
    }

    class AppointmentDetailsItemViewHolder extends BaseViewHolder<ReservationBean.ItemsBean.DetailitemsBean> {

        @BindView(R.id.itemService_tv_name)
        TextView tvName;
        @BindView(R.id.itemService_tv_price)
        TextView tvPrice;

        public AppointmentDetailsItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_appointment_details_service);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReservationBean.ItemsBean.DetailitemsBean data) {
            super.setData(data);
            tvName.setText(data.getItem_name());
            // When isff is "1", the price gets a leading ￥, so price "30" shows as "￥30";
            // otherwise priceremark is shown as it is. The appointment list adapter instead puts 元
            // after the price.
            tvPrice.setText(TextUtils.equals("1", data.getIsff()) ? "￥" + data.getPrice() : data.getPriceremark());
        }
    }
}
