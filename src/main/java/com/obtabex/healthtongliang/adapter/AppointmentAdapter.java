/*
 * Lists a user's appointments, one row per ReservationBean.ItemsBean, and turns button taps into
 * listener calls chosen by the appointment state. setData fills the row's texts and the doctor's
 * photo, then shows or hides the two action buttons according to the state. Each click handler
 * checks the same state again, so a button only calls the listener method that matches what it
 * shows. formatState and formatType map numeric codes to labels and show any other code as the
 * unknown label. The listener is optional, and every call site checks it for null.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.ReservationBean;

public class AppointmentAdapter extends EasyRecyclerAdapter<ReservationBean.ItemsBean> {

    private OnHandleListener onHandleListener;

    public AppointmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder(parent);
    }

    class AppointmentViewHolder extends BaseViewHolder<ReservationBean.ItemsBean> {

        @BindView(R.id.itemDoctorDesc_iv_head)
        ImageView ivHead;
        @BindView(R.id.itemDoctorDesc_tv_name)
        TextView tvName;
        @BindView(R.id.itemReservation_tv_status)
        TextView tvStatus;
        @BindView(R.id.itemReservation_tv_timeDesc)
        TextView tvTimeDesc;
        @BindView(R.id.itemReservation_tv_time)
        TextView tvTime;
        @BindView(R.id.itemReservation_tv_price)
        TextView tvPrice;
        @BindView(R.id.itemReservation_tv_address)
        TextView tvAddress;
        @BindView(R.id.itemReservation_tv_cellDoctor)
        TextView tvCellDoctor;
        @BindView(R.id.itemReservation_tv_cancel)
        TextView tvCancel;
        @BindView(R.id.itemReservation_tv_type)
        TextView tvType;

        public AppointmentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_appointment);
            // Binding after super, which inflates item_appointment, fills the ten @BindView fields
            // before setData runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final ReservationBean.ItemsBean data) {
            super.setData(data);
            // With no image URL the load is skipped, and the head view shows the default head.
            if (!TextUtils.isEmpty(data.getDoctorimg())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getDoctorimg(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }
            tvName.setText(data.getR_doctorname());
            tvStatus.setText(formatState(data.getState()));
            tvTime.setText(data.getR_time());
            // The price followed by 元 is shown only when isff equals the string "1", so isff "1"
            // with price "50" shows "50元". Any other value, including null, shows priceremark
            // instead.
            tvPrice.setText(TextUtils.equals("1", data.getIsff()) ? data.getPrice() + "元" : data.getPriceremark());
            tvAddress.setText(data.getAddress());
            tvTimeDesc.setText(data.getEndday());
            // The reservation type arrives as a string and must parse as an int, or parseInt
            // throws NumberFormatException; for example "2" gives 预约上门, and an unlisted number
            // gives 未知类型.
            tvType.setText(formatType(Integer.parseInt(data.getReservationtype())));
            // a recycled view may still have the cancel button hidden
            tvCancel.setVisibility(View.VISIBLE);
            // State 1 offers pay and cancel, and state 2 offers contact and cancel. State 3 offers
            // contact only, with cancel hidden. States 4 to 6 hide the contact button and relabel
            // cancel as delete.
            switch (data.getState()) {
                case 1:
                    tvCellDoctor.setVisibility(View.VISIBLE);
                    tvCellDoctor.setText("立即支付");
                    tvCancel.setText("取消预约");
                    break;
                case 2:
                    tvCellDoctor.setVisibility(View.VISIBLE);
                    tvCellDoctor.setText("联系医生");
                    tvCancel.setText("取消预约");
                    break;
                case 3:
                    tvCellDoctor.setVisibility(View.VISIBLE);
                    tvCellDoctor.setText("联系医生");
                    tvCancel.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                case 6:
                    tvCellDoctor.setVisibility(View.GONE);
                    tvCancel.setText("删除");
                    break;
            }

            tvCellDoctor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler dispatches by state again: state 1 pays, states 2 and 3 contact
                    // the doctor, and any other state makes no call, matching the hidden button
                    // for states 4 to 6.
                    switch (data.getState()) {
                        case 1:
                            if (onHandleListener != null)
                                onHandleListener.onPay(getDataPosition());
                            break;
                        case 2:
                        case 3:
                            if (onHandleListener != null)
                                onHandleListener.onCellDoctor(getDataPosition());
                            break;
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // States 1 and 2 mean cancel and states 4 to 6 mean remove; state 3 makes no
                    // call, since its button is hidden.
                    switch (data.getState()) {
                        case 1:
                        case 2:
                            if (onHandleListener != null)
                                onHandleListener.onCancel(getDataPosition());
                            break;
                        case 4:
                        case 5:
                        case 6:
                            if (onHandleListener != null)
                                onHandleListener.onRemove(getDataPosition());
                            break;
                    }
                }
            });

            // A tap on the row itself reports a plain click with the same data position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandleListener != null)
                        onHandleListener.onClick(getDataPosition());
                }
            });
        }
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void onClick(int pos);

        void onPay(int pos);

        void onCellDoctor(int pos);

        void onCancel(int pos);

        void onRemove(int pos);
    }

    /**
     * Maps state codes 1 to 6 to their labels; for example, 4 gives 已完成, while 0 or 7 give 未知类型.
     */
    private String formatState(int state) {
        String stateText;
        switch (state) {
            case 1:
                stateText = "待付款";
                break;
            case 2:
                stateText = "预约中";
                break;
            case 3:
                stateText = "受理中";
                break;
            case 4:
                stateText = "已完成";
                break;
            case 5:
                stateText = "受理失败";
                break;
            case 6:
                stateText = "已撤销";
                break;
            default:
                stateText = "未知类型";
                break;
        }
        return stateText;
    }

    /**
     * Maps reservation types 1 to 4 to their labels and reuses the unknown label for any other
     * number.
     */
    private String formatType(int type) {
        String stateText;
        switch (type) {
            case 1:
                stateText = "预约就诊";
                break;
            case 2:
                stateText = "预约上门";
                break;
            case 3:
                stateText = "预约专家";
                break;
            case 4:
                stateText = "预约服务";
                break;
            default:
                stateText = "未知类型";
                break;
        }
        return stateText;
    }
}
