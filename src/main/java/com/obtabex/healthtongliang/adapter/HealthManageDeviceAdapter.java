/*
 * Lists measured health indicators as a vertical timeline, one row per UserIndidataBean.ItemsBean.
 * getViewType marks each row as first, middle or last, and setData uses that mark to hide the
 * connector line above the first row and below the last. Each row shows an indicator label
 * followed by its measured value. formatState and formatStateColor turn the numeric indi_type into
 * that label and its color. Each row also shows a time and a date cut from checktime.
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
import com.loper7.base.utils.HUtil;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.UserIndidataBean;

public class HealthManageDeviceAdapter extends EasyRecyclerAdapter<UserIndidataBean.ItemsBean> {


    public HealthManageDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All three view types share one layout; the type only steers line visibility in setData.
        return new HealthManageDeviceViewHolder(parent);
    }


    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BOTTOM = 2;

    @Override
    public int getViewType(int position) {
        // Position 0 is tested first, so a one-item list gives TYPE_TOP, never TYPE_BOTTOM. With
        // three items, 0 gives TYPE_TOP, 1 gives TYPE_NORMAL and 2 gives TYPE_BOTTOM.
        return position == 0 ? TYPE_TOP : (position == getAllData().size() -1 ? TYPE_BOTTOM : TYPE_NORMAL);
    }

    private String formatState(int state){
        // Codes 1 to 9 have a label. Any other code leaves the empty string, which setData still
        // puts in front of the value.
        String msg = "";
        switch (state){
            case 1:
                msg = "空腹血糖";
                break;
            case 2:
                msg = "身高";
                break;
            case 3:
                msg = "收缩压";
                break;
            case 4:
                msg = "舒张压";
                break;
            case 5:
                msg = "体温";
                break;
            case 6:
                msg = "体重";
                break;
            case 7:
                msg = "心电";
                break;
            case 8:
                msg = "血氧";
                break;
            case 9:
                msg = "腰围";
                break;
        }
        return msg;
    }

    private int formatStateColor(int state){
        // Orange is the fallback for every code not listed here, including 2, 5, 6, 7 and 9.
        int color = R.color.heartbeat_orange;
        switch (state){
            case 1:
                color = R.color.colorRedLight;
                break;
            case 3:
            case 4:
                color = R.color.colorAccent;
                break;
            case 8:
                color = R.color.colorAccentDark;
                break;
        }
        return color;
    }

    class HealthManageDeviceViewHolder extends BaseViewHolder<UserIndidataBean.ItemsBean> {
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
        TextView tvName;


        public HealthManageDeviceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_healthmanage_report);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(UserIndidataBean.ItemsBean data) {
            super.setData(data);
            switch (getViewType(getDataPosition())) {
                case TYPE_TOP:
                    // The first row keeps its lower line only when a row follows it; a count of at
                    // most 1 hides it.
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

            String status = formatState(data.getIndi_type());
            // The range passed with the color covers only the label. For example, code 3 gives a
            // three-character label, range 0 to 3 and colorAccent, while an unknown code gives an
            // empty range.
            tvName.setText(HUtil.getSpannable(getContext(),
                    formatStateColor(data.getIndi_type()), status + "  " + data.getCheck_value(), 0, status.length()));
            // A non-empty checktime must have at least 16 characters, or substring throws
            // StringIndexOutOfBoundsException. Characters 11 to 15 go to lineMonth and characters
            // 0 to 9 go to lineYear.
            lineMonth.setText(TextUtils.isEmpty(data.getChecktime()) ? "" : data.getChecktime().substring(11, 16));
            lineYear.setText(TextUtils.isEmpty(data.getChecktime()) ? "" : data.getChecktime().substring(0, 10));

        }
    }
}
