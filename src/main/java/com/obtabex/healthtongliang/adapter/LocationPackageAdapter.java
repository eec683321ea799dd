/*
 * Recycler adapter that shows each package of an organization as a row with its name and remark.
 * OnCreateViewHolder makes one holder per row. The holder's constructor inflates the row layout
 * and binds its two text views, and setData fills them from the bound PackagesBean.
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
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;

public class LocationPackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {
    public LocationPackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationPackageViewHolder(parent);
    }

    /**
     * The holder fields are package-visible rather than private, so the matching binding class can
     * assign and clear them directly.
     */
    class LocationPackageViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {
        @BindView(R.id.item_locationPackage_name)
        TextView tvName;
        @BindView(R.id.item_locationPackage_remark)
        TextView tvRemark;

        public LocationPackageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_location_package);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean data) {
            super.setData(data);
            tvName.setText(data.getPackage_name());
            tvRemark.setText(data.getRemark());
        }
    }
}
