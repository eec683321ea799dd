/*
 * Shows doctor teams as a plain list. Each data item is bound into an item_doctor_team row that
 * shows the team's name and introduction, and the rows have no click handling.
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
import com.obtabex.healthtongliang.bean.DoctorBean;

public class DoctorTeamAdapter extends EasyRecyclerAdapter<DoctorBean.TeamItemsBean> {

    public DoctorTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorTeamViewHolder(parent);
    }

    class DoctorTeamViewHolder extends BaseViewHolder<DoctorBean.TeamItemsBean> {

        @BindView(R.id.item_doctorTeam_name)
        TextView tvName;
        @BindView(R.id.item_doctorTeam_info)
        TextView tvInfo;

        DoctorTeamViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_team);
            // Binding must come after super, which inflates item_doctor_team into itemView.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind overwrites both texts, so a recycled row never keeps an earlier team's name or
         * introduction.
         */
        @Override
        public void setData(DoctorBean.TeamItemsBean data) {
            super.setData(data);
            tvName.setText(data.getTeam_name());
            tvInfo.setText(data.getTeam_intr());
        }
    }
}
