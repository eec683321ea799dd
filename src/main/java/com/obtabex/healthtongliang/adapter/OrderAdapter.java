/*
 * Draws orders as a vertical timeline. Every row uses one holder and layout: the order text, its
 * year and month, and a dot between a top and a bottom line segment. getViewType sorts positions
 * into first, last and middle. setData uses that to hide the top segment of the first row and the
 * bottom segment of the last, so the line runs only between rows.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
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
import com.obtabex.healthtongliang.bean.OrderListBean;

/**
 * 订单
 */

public class OrderAdapter extends EasyRecyclerAdapter<OrderListBean.ItemBean> {

    /**
     * These types only choose segments in setData; OnCreateViewHolder ignores viewType.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BOTTOM = 2;

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // Position 0 is tested first, so in a one-item list it counts as top, not bottom. With
        // three items, 0 is top, 2 is bottom and 1 is normal.
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == getAllData().size() -1 ) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_NORMAL;
        }
    }

    class OrderViewHolder extends BaseViewHolder<OrderListBean.ItemBean> {
        @BindView(R.id.item_order_content)
        TextView content;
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

        public OrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_order);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrderListBean.ItemBean data) {
            super.setData(data);

            switch (getViewType(getDataPosition())) {
                case TYPE_TOP:
                    // A lone row is both first and last, so both segments hide. INVISIBLE rather
                    // than GONE keeps their space in the layout.
                    lineBottom.setVisibility(getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
                    lineTop.setVisibility(View.INVISIBLE);
                    break;
                case TYPE_NORMAL:
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom .setVisibility(View.VISIBLE);
                    break;
                case TYPE_BOTTOM:
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.INVISIBLE);
                    break;
            }

            String entenValue = data.getOrder_statename() + "  " + data.getOrdertitle();
            // The range passed runs from 0 to the status-name length, so it covers just the status
            // at the front of the text. A null status name throws here.
            content.setText(HUtil.getSpannable(getContext(), R.color.colorOrange, entenValue, 0, data.getOrder_statename().length()));

            lineYear.setText(data.getOrder_years());
            lineMonth.setText(data.getOrder_month());
        }
    }
}
