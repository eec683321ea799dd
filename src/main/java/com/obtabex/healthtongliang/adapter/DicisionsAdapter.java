/*
 * Lists DicionsBean.CodingBean entries, one row each, showing the entry's coding name.
 * OnCreateViewHolder builds a DicisionsViewHolder for each row from item_dicisions. The holder's
 * constructor binds tvName with ButterKnife, and setData fills it each time a row is bound.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.DicionsBean;

/**
 * 行政区划列表: one row per division name of the level being chosen.
 */
public class DicisionsAdapter extends EasyRecyclerAdapter<DicionsBean.CodingBean> {

    public DicisionsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use the same layout.
        return new DicisionsViewHolder(parent);
    }

    class DicisionsViewHolder extends BaseViewHolder<DicionsBean.CodingBean> {

        /**
         * Kept non-private so the binding class can assign it directly.
         */
        @BindView(R.id.item_dicisions_name)
        TextView tvName;

        DicisionsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_dicisions);
            // Binding follows super, which inflates item_dicisions into itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DicionsBean.CodingBean data) {
            super.setData(data);
            // data is dereferenced directly, so a null entry in the list would throw here.
            tvName.setText(data.getCoding_name());
        }
    }
}
