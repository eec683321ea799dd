/*
 * Shows a doctor's weekly schedule, one row per day, each with the weekday, a short date, a
 * morning cell and an afternoon cell. The row's time_interval code decides which halves can open:
 * "0" both, "1" morning only, "2" afternoon only, anything else neither. An open half is bookable
 * only when its times are non-empty. A bookable cell turns orange and reports onClickReservation
 * with 0 for morning or 1 for afternoon plus the data position, while an unavailable cell turns
 * gray and loses its listener.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;

public class DoctorWorkAdapter extends EasyRecyclerAdapter<DoctorWorkPlanBean.WorkPlanBean> {
    /**
     * Optional; bookable cells check it at tap time, so taps do nothing until setOnHandleListener
     * is called.
     */
    private OnHandleListener onHandleListener;
    /**
     * Fixed per adapter: true shows a check mark or a dash, false shows a booking label or a full
     * label. Which cells are clickable is the same either way.
     */
    private boolean fromDoctorHomePage;

    /**
     * @param fromDoctorHomePage 是否来自于医生详情页
     */
    public DoctorWorkAdapter(Context context, boolean fromDoctorHomePage) {
        super(context);
        this.fromDoctorHomePage = fromDoctorHomePage;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorWorkViewHolder(parent);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * Positions passed here come from getDataPosition, the index into the adapter's data list.
     */
    public interface OnHandleListener {
        /**
         * @param type     0:早上预约 1：下午预约
         */
        void onClickReservation(int type, int position);
    }

    class DoctorWorkViewHolder extends BaseViewHolder<DoctorWorkPlanBean.WorkPlanBean> {

        @BindView(R.id.item_doctorWork_tv_week)
        TextView tvWeek;
        @BindView(R.id.item_doctorWork_tv_time)
        TextView tvTime;
        @BindView(R.id.item_doctorWork_tv_fore)
        TextView tvFore;
        @BindView(R.id.item_doctorWork_tv_after)
        TextView tvAfter;


        public DoctorWorkViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_work);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DoctorWorkPlanBean.WorkPlanBean data) {
            super.setData(data);
            // Weekday and short date are shown exactly as the bean holds them, with no formatting
            // here.
            tvWeek.setText(data.getDay_in_week());
            tvTime.setText(data.getDate_short());
            // Every branch sets text, color, background and listener on both cells, because rows
            // are recycled and anything left untouched would keep the previous day's state.
            switch (data.getTime_interval()) {
                // Both halves may open, and each is judged only by its own times.
                case "0": {
                    // A half is bookable only while it has times left.
                    if (!data.getMor_times().isEmpty()) {
                        // The check mark on the doctor home page still comes with a listener, so
                        // the cell stays tappable there.
                        tvFore.setText(fromDoctorHomePage ? "√" : "预约");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        // getDataPosition is read when tapped, not when bound, so the reported
                        // position follows later list changes.
                        tvFore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(0, getDataPosition());
                            }
                        });
                    } else {
                        tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        // Clearing the listener matters on a recycled row that was bookable
                        // before; otherwise the old listener would still fire on a full slot.
                        tvFore.setOnClickListener(null);
                    }
                    // The afternoon check does not depend on the morning one, so a row can be half
                    // bookable, for example a full morning with an open afternoon.
                    if (!data.getAft_times().isEmpty()) {
                        tvAfter.setText(fromDoctorHomePage ? "√" : "预约");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null) {
                                    onHandleListener.onClickReservation(1, getDataPosition());
                                }
                            }
                        });
                    } else {
                        tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvAfter.setOnClickListener(null);
                    }
                    break;
                }
                // Morning only. Example: code "1" with non-empty morning times gives an orange
                // morning cell that reports (0, position) and a gray afternoon cell with no
                // listener, whatever the afternoon times hold.
                case "1": {
                    if (!data.getMor_times().isEmpty()) {
                        tvFore.setText(fromDoctorHomePage ? "√" : "预约");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvFore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(0, getDataPosition());
                            }
                        });
                    } else {
                        tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvFore.setOnClickListener(null);
                    }
                    // The afternoon is closed here without looking at getAft_times.
                    tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                    tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvAfter.setOnClickListener(null);
                    break;
                }
                // Afternoon only: the mirror of case "1", so a tap reports type 1 and the morning
                // is forced closed.
                case "2": {
                    if (!data.getAft_times().isEmpty()) {
                        tvAfter.setText(fromDoctorHomePage ? "√" : "预约");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null) {
                                    onHandleListener.onClickReservation(1, getDataPosition());
                                }
                            }
                        });
                    } else {
                        tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvAfter.setOnClickListener(null);
                    }
                    // The morning is closed here without looking at getMor_times.
                    tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                    tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvFore.setOnClickListener(null);
                    break;
                }
                // Any other code closes both halves and clears both listeners.
                default: {
                    tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                    tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvFore.setOnClickListener(null);
                    tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                    tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvAfter.setOnClickListener(null);
                    break;
                }
            }
        }

    }
}
