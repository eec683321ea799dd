/*
 * Shows community news items in a recycler, one row per bean with its title and release time. Each
 * holder inflates item_hospital_main_dynamics and gets its two TextViews through Butter Knife.
 * Both texts are rewritten on every setData, so a recycled row keeps no text from the item it
 * showed before.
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
import com.obtabex.healthtongliang.bean.HomeDataBean;

/**
 * 社区医院首页的社区动态: title and release time of each article.
 */
public class HospitalMainDynamicsAdapter extends EasyRecyclerAdapter<HomeDataBean.CommDynaBean> {

    public HospitalMainDynamicsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HospitalMainDynamicsViewHolder(parent);
    }

    class HospitalMainDynamicsViewHolder extends BaseViewHolder<HomeDataBean.CommDynaBean> {

        @BindView(R.id.item_hospitalMainDynamics_title)
        TextView tvTitle;

        @BindView(R.id.item_hospitalMainDynamics_time)
        TextView tvTime;

        HospitalMainDynamicsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hospital_main_dynamics);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HomeDataBean.CommDynaBean data) {
            super.setData(data);
            // Both getters' values go straight to setText, and the release time is shown as
            // received, with no formatting.
            tvTitle.setText(data.getDynamic_title());
            tvTime.setText(data.getRelease_time());
        }
    }
}
