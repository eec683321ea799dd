/*
 * Shows nearby doctors in a recycler list. Every position gets the same holder, which inflates
 * item_near_doctor and has Butter Knife fill its view fields. setData writes one item's head
 * image, name, organisation name and distance. The distance is printed as the item supplies it,
 * with 距 before it and km after it, so setData does no metre conversion.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.NearDoctorBean;

/**
 * 附近医生
 */

public class NearDoctorAdapter extends EasyRecyclerAdapter<NearDoctorBean.ItemsBean> {
    public NearDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearDoctorViewHolder(parent);
    }

    /**
     * Holder for one doctor row; the generated binding class writes its fields.
     */
    class NearDoctorViewHolder extends BaseViewHolder<NearDoctorBean.ItemsBean> {

        @BindView(R.id.item_doctor_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_doctor_tv_name)
        TextView tvName;
        @BindView(R.id.item_doctor_tv_hospital)
        TextView tvHospital;
        @BindView(R.id.item_doctor_tv_type)
        TextView tvType;
        @BindView(R.id.item_doctor_tv_distance)
        TextView tvDistance;

        public NearDoctorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_near_doctor);
            // Must come after super(), which inflates itemView; otherwise the fields stay null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NearDoctorBean.ItemsBean data) {
            super.setData(data);
            // The head image is loaded only when a URL is present. With an empty URL this bind
            // shows the default head image.
            if (!TextUtils.isEmpty(data.getImgurl())){
                ImageLoadTool.picassoLoad(getContext(),ivHead,data.getImgurl(),R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }
            tvName.setText(data.getName());
            tvHospital.setText(data.getOrg_name());
            // A distance of "3.2" shows as 距3.2km.
            tvDistance.setText("距" + data.getDistance() + "km");
        }
    }

    /**
     * Same rules as NearCommunityAdapter.formatDistance: empty or unparseable input gives "0m",
     * under 1000 shows metres, and otherwise kilometres keep their fraction.
     */
    private String formatDistance(String dis){
        String dist =  "0m";
        if (TextUtils.isEmpty(dis)){
            return dist;
        }

        try{
            // Decimal strings such as "3.2" throw NumberFormatException here, so they come back as
            // "0m". "1500" gives 1500 / 1000.0 = 1.5 for HUtil.Double2String.
            long metres = Long.parseLong(dis);
            dist = (metres / 1000) > 0 ? HUtil.Double2String(metres/1000.0) + "km" : metres + "m";
        }catch(Exception e){

        }
        return dist;
    }
}
