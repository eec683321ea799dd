/*
 * Fills recycler cells from a list of doctor beans, and each cell shows only the doctor's photo.
 * Each holder inflates item_hospital_main_doctor and gets ivHead from Butter Knife. It loads the
 * bean's photo every time a bean is assigned, so a recycled cell is redrawn for its new doctor.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.CommunityHospitalBean;

/**
 * 社区医院首页的团队医生: a horizontal row of doctor photos.
 */
public class HospitalMainDoctorAdapter extends EasyRecyclerAdapter<CommunityHospitalBean.DoctorBean> {

    public HospitalMainDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HospitalMainDoctorViewHolder(parent);
    }

    class HospitalMainDoctorViewHolder extends BaseViewHolder<CommunityHospitalBean.DoctorBean> {

        @BindView(R.id.item_hospitalMainDoctor_head)
        ImageView ivHead;

        HospitalMainDoctorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hospital_main_doctor);
            // Must run after super() has inflated itemView, because the lookup searches that view.
            // It fills ivHead before any setData call can use it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommunityHospitalBean.DoctorBean data) {
            super.setData(data);
            // Without a photo the default head shows.
            ImageLoadTool.load(getContext(), ivHead, data.getPhoto(), R.mipmap.ic_default_head);
        }
    }
}
