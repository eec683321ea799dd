/*
 * Shows schedule items as rows whose date cell is styled by selection state. The adapter creates a
 * holder for each row from the plan item layout. EasyRecyclerAdapter then passes each item to the
 * holder's setData, which colours the date and sets its text.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.RisideHealthScheduleBean;

public class HomeHealthScheduleAdapter extends EasyRecyclerAdapter<RisideHealthScheduleBean.ItemsBean> {

    public HomeHealthScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeHealthScheduleViewHolder(parent);
    }

    class HomeHealthScheduleViewHolder extends BaseViewHolder<RisideHealthScheduleBean.ItemsBean> {

        @BindView(R.id.item_healthPlan_linear)
        LinearLayout linear;
        @BindView(R.id.item_healthPlan_date)
        TextView tvDate;

        public HomeHealthScheduleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_health_plan);
            // Binding runs after super has inflated the layout, so linear and tvDate are read from
            // itemView. Without it, setData would touch null fields.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(RisideHealthScheduleBean.ItemsBean data) {
            super.setData(data);
            // Both branches set a background and a text colour, so a recycled holder never keeps
            // the previous item's look. A selected item gets an accent fill with white text; an
            // unselected one gets the hollow accent drawable with accent text.
            if(data.isSelected()){
                tvDate.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                tvDate.setTextColor(getContext().getResources().getColor(R.color.white));
            }else{
                tvDate.setBackground(getContext().getResources().getDrawable(R.drawable.square_btn_hollow_accent));
                tvDate.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            }
            // The label is the item's begin time in either state.
            tvDate.setText(data.getBegintime());
        }

    }
}
