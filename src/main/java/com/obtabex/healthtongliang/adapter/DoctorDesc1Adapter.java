/*
 * Lists team members, one row per member, each showing a head image, doctor name, member
 * introduction and number of contractors. The holder binds its views once, when it is created from
 * item_doctor_desc_1, and refills them from the member on every setData call, so rows carry no
 * state between binds.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.TeamIntroductionBean;

public class DoctorDesc1Adapter extends EasyRecyclerAdapter<TeamIntroductionBean.TeammemberBean> {

    public DoctorDesc1Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorDesc1ViewHolder(parent);
    }

    class DoctorDesc1ViewHolder extends BaseViewHolder<TeamIntroductionBean.TeammemberBean> {

        @BindView(R.id.itemDoctorDesc_iv_head)
        ImageView ivHead;
        @BindView(R.id.itemDoctorDesc_tv_name)
        TextView tvName;

        @BindView(R.id.itemDoctorDesc_tv_desc)
        TextView tvDesc;
        @BindView(R.id.itemDoctorDesc_tv_signNumber)
        TextView tvSignNumber;

        public DoctorDesc1ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_desc_1);
            // Binding must come after super, which inflates the layout into the itemView that
            // ButterKnife searches.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TeamIntroductionBean.TeammemberBean data) {
            super.setData(data);
            // An empty image URL skips loading and shows the default head resource. Otherwise the image is
            // loaded with the default head resource passed along.
            if (!TextUtils.isEmpty(data.getImg()))
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            else
                ivHead.setImageResource(R.mipmap.ic_default_head);

            // The text fields are set on every bind, overwriting the values left by the member
            // this recycled row showed before.
            tvName.setText(data.getDoctor_name());
            tvDesc.setText(data.getMember_introduction());
            tvSignNumber.setText(data.getNumber_contractors());


        }
    }
}
