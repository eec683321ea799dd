/*
 * Lists health record entries as a vertical timeline, one row per
 * HealthViewBean.HealthViewAllBean, inflated from item_health_report. getViewType marks the first,
 * middle and last rows, so setData can hide the connector line above the first row and below the
 * last. The other views are filled straight from the bean: month and year, item type, question
 * name and organization name. An image marker is shown only when a prescription is present.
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
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.HealthViewBean;

public class HealthViewAdapter extends EasyRecyclerAdapter<HealthViewBean.HealthViewAllBean> {


    public HealthViewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not used; one layout serves all three types.
        return new HealthViewViewHolder(parent);
    }


    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BOTTOM = 2;

    @Override
    public int getViewType(int position) {
        // With two items, 0 is TYPE_TOP and 1 is TYPE_BOTTOM. With one item, 0 is TYPE_TOP,
        // because position 0 is tested before the last position.
        return position == 0 ? TYPE_TOP : (position == getAllData().size() -1 ? TYPE_BOTTOM : TYPE_NORMAL);
    }

    class HealthViewViewHolder extends BaseViewHolder<HealthViewBean.HealthViewAllBean> {
        @BindView(R.id.line_month)
        TextView lineMonth;
        @BindView(R.id.line_year)
        TextView lineYear;
        @BindView(R.id.line_top)
        TextView lineTop;
        @BindView(R.id.line_dot)
        ImageView lineDot;
        @BindView(R.id.line_bottom)
        TextView lineBottom;
        @BindView(R.id.item_report_tv_type)
        TextView tvType;
        @BindView(R.id.item_report_tv_name)
        TextView tvName;
        @BindView(R.id.item_report_tv_hospital)
        TextView tvHospital;
        @BindView(R.id.item_report_iv_hasImg)
        ImageView ivHasImg;


        public HealthViewViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_health_report);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HealthViewBean.HealthViewAllBean data) {
            super.setData(data);
            switch (getViewType(getDataPosition())) {
                case TYPE_TOP:
                    // A count of at most 1 means no row follows the first one, so its lower line
                    // is hidden too.
                    lineBottom.setVisibility(getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
                    lineTop.setVisibility(View.INVISIBLE);
                    break;
                case TYPE_NORMAL:
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                    break;
                case TYPE_BOTTOM:
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.INVISIBLE);
                    break;
            }
            lineMonth.setText(data.getRecord_month());
            lineYear.setText(data.getRecord_years());
            tvType.setText(data.getItem_type());
            tvName.setText(data.getQuestion_name());
            tvHospital.setText(data.getOrg_name());
            // A null or empty prescription hides the marker with GONE, which also removes its
            // space from the row; any other value shows it.
            ivHasImg.setVisibility(TextUtils.isEmpty(data.getPrescription()) ? View.GONE : View.VISIBLE);
        }
    }
}
