/*
 * Lists a community hospital's service packages in a recycler, showing each package's name and
 * either a free label or its price. Holders inflate item_hospital_main_service and get their two
 * TextViews from Butter Knife. Both texts are set on every bind.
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
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.CommunityHospitalBean;

/**
 * 社区医院首页的服务包: name and price of each package.
 */
public class HospitalMainServiceAdapter extends EasyRecyclerAdapter<CommunityHospitalBean.ServiceBean> {

    public HospitalMainServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HospitalMainServiceViewHolder(parent);
    }

    class HospitalMainServiceViewHolder extends BaseViewHolder<CommunityHospitalBean.ServiceBean> {

        @BindView(R.id.item_hospitalMainService_name)
        TextView tvName;

        @BindView(R.id.item_hospitalMainService_price)
        TextView tvPrice;

        HospitalMainServiceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hospital_main_service);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommunityHospitalBean.ServiceBean data) {
            super.setData(data);
            // For the price line below: is_free "1" shows 免费, while is_free "0" with price 120
            // shows ￥120. A null is_free also takes the price branch, because TextUtils.equals
            // treats null as unequal to "1".
            tvName.setText(data.getService_pack_name());
            // is_free "1" is a free package; any other value shows the price.
            tvPrice.setText(TextUtils.equals("1", data.getIs_free()) ? "免费" : "￥" + data.getService_pack_price());
        }
    }
}
