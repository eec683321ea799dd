/*
 * Lists health reports as a vertical timeline, one row per ReportListBean.RowDataBean, and hides
 * the connector line above the first row and below the last. Each row shows the report title
 * joined to the checking organization, plus the creation month and year. When the adapter's type
 * is not 0, the row also shows a colored status label, which formatState and formatStateColor
 * decode from task_status. The type is fixed at construction, and the holder reads it from the
 * enclosing adapter on every bind.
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
import com.obtabex.healthtongliang.bean.ReportListBean;

public class HealthManageReportAdapter extends EasyRecyclerAdapter<ReportListBean.RowDataBean> {


    /**
     * A value of 0 shows plain title text with no status prefix; any other value turns the prefix
     * on. The constructor always replaces this initial value.
     */
    private int type = 0;

    public HealthManageReportAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthManageReportViewHolder(parent);
    }


    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BOTTOM = 2;

    @Override
    public int getViewType(int position) {
        // Position 0 is tested first, so a single row is TYPE_TOP; the last of several rows is
        // TYPE_BOTTOM.
        return position == 0 ? TYPE_TOP : (position == getAllData().size() -1 ? TYPE_BOTTOM : TYPE_NORMAL);
    }

    private String formatState(String type){
        String msg = "";
        // type must not be null, because a switch on a null String throws NullPointerException.
        // Codes "0" and "1" share one label. Any unlisted code yields the empty string, which
        // sends setData to the plain-text branch.
        switch (type){
            case "-1":
                msg = "已取消";
                break;
            case "2":
                msg = "解析中";
                break;
            case "3":
                msg = "解析完成";
                break;
            case "4":
                msg = "任务完成";
                break;
            case "0":
            case "1":
                msg = "未解析";
                break;
        }
        return msg;
    }

    private int formatStateColor(String type){
        // Only "0" and "2" have their own color, so "1" gets the orange fallback even though it
        // shares the "0" label.
        int color = R.color.heartbeat_orange;
        switch (type){
            case "0":
                color = R.color.colorRedLight;
                break;
            case "2":
                color = R.color.colorAccent;
                break;
        }
        return color;
    }

    class HealthManageReportViewHolder extends BaseViewHolder<ReportListBean.RowDataBean> {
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


        public HealthManageReportViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_healthmanage_report);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReportListBean.RowDataBean data) {
            super.setData(data);
            switch (getViewType(getDataPosition())) {
                case TYPE_TOP:
                    // Hides the first row's lower line when no row follows it.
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

            String status = formatState(data.getTask_status());
           // An empty status means task_status was not one of the listed codes. With type 0, the
           // status is still computed but never shown.
           if (TextUtils.isEmpty(status) || type == 0){
               tvName.setText(data.getReport_title() + "-" + data.getCheck_org());
           } else {
               // Four spaces separate the label from the title, and only the label range is passed
               // with the color. For example, task_status "2" gives a three-character label, range
               // 0 to 3 and colorAccent.
               tvName.setText(HUtil.getSpannable(getContext(),
                       formatStateColor(data.getTask_status()), status + "    " + data.getReport_title() + "-" + data.getCheck_org(), 0, status.length()));
           }

            lineMonth.setText(data.getCreate_month());
            lineYear.setText(data.getCreate_year());

        }
    }
}
