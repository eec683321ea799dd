/*
 * Shows a list of renewable service packages. Each row has the package name, the renewal price,
 * the renewed service period and a collapsible sub-list of the package's items. The inner view
 * holder builds each row. A tap on delete or details is passed to an outside OnHandlerListener as
 * the row's data position, while a tap on the name or arrow only expands or collapses the sub-list
 * in place. Helper methods read the whole data set to test for a package id, total the prices as
 * text, and gather the chosen packages.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ContinueSignAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    /**
     * This stays null until setOnHandlerListener is called, and while it is null, delete and
     * details taps do nothing.
     */
    private OnHandlerListener onHandlerListener;

    public ContinueSignAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContinueSignViewHolder(parent);
    }

    /***
     *
     * @return true--已添加
     */
    public boolean hasItem(OrgAllPackageBean.PackagesBean data) {
        // A null argument returns false without scanning; otherwise the scan stops at the first
        // item whose package id equals the argument's.
        boolean has = false;
        if (data != null) {
            for (OrgAllPackageBean.PackagesBean packagesBean : getAllData()) {
                if (packagesBean.getPackage_id().equals(data.getPackage_id())) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }


    /***
     * 所有套餐价格之和
     */
    public String getSumPrice() {
        // Each price string is parsed with Double.parseDouble, so a non-numeric price throws
        // NumberFormatException. An empty list returns "0.0", and prices "12.5" and "30" give
        // "42.5".
        double sum = 0.0;
        for (OrgAllPackageBean.PackagesBean packagesBean : getAllData()) {
            sum += Double.parseDouble(packagesBean.getPrice());
        }
        return sum + "";
    }

    public List<OrgAllPackageBean.PackagesBean> getChooseData() {
        // The result keeps adapter order and is an empty list when no item is chosen.
        List<OrgAllPackageBean.PackagesBean> beans = new ArrayList<>();
        for (OrgAllPackageBean.PackagesBean packagesBean : getAllData()) {
            if (packagesBean.isChoose())
                beans.add(packagesBean);
        }
        return beans;
    }

    class ContinueSignViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {

        @BindView(R.id.item_servicePackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_servicePackage_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_servicePackage_listView_sub)
        ListViewForScrollView listViewSub;

        @BindView(R.id.item_servicePackage_tv_time)
        TextView tvTime;
        @BindView(R.id.item_servicePackage_tv_price)
        TextView tvPrice;
        @BindView(R.id.item_servicePackage_tv_delete)
        TextView tvDelete;

        @BindView(R.id.item_servicePackage_tv_details)
        TextView tvDetails;

        ServicePackageSubAdapter subAdapter;

        public ContinueSignViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_continue_package);
            ButterKnife.bind(this, itemView);
            // One sub-adapter is created per holder and reused for every row this holder later
            // shows.
            listViewSub.setAdapter(subAdapter = new ServicePackageSubAdapter(getContext()));
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean data) {
            super.setData(data);

            // Holders are recycled, so each bind resets the row to collapsed; otherwise an
            // expanded state from a previous row would carry over.
            listViewSub.setVisibility(View.GONE);
            ivMore.setImageResource(R.mipmap.ic_right);

            tvName.setText(data.getPackage_name());
            tvPrice.setText("续签价格：￥" + data.getPrice());
            tvTime.setText("续签后服务周期：" + data.getAgre_effe_time() + "至" + data.getQgre_expi_time());

            // The sub-adapter is cleared first so items from the package this recycled row showed
            // before do not remain.
            subAdapter.clear();
            subAdapter.addAll(data.getItems());
        }

        @OnClick({R.id.item_servicePackage_tv_name, R.id.item_servicePackage_iv_more, R.id.item_servicePackage_tv_delete, R.id.item_servicePackage_tv_details})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // The name and the arrow share one toggle that flips the sub-list's visibility and
                // swaps the arrow icon to match.
                case R.id.item_servicePackage_iv_more:
                case R.id.item_servicePackage_tv_name:
                    if (listViewSub.getVisibility() == View.VISIBLE) {
                        listViewSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_right);
                    } else {
                        listViewSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    }
                    break;
                case R.id.item_servicePackage_tv_delete:
                    // Only the row's data position is passed; removing the item or opening details
                    // is left to the listener.
                    if (onHandlerListener != null)
                        onHandlerListener.onRemove(getDataPosition());
                    break;
                case R.id.item_servicePackage_tv_details:
                    if (onHandlerListener != null)
                        onHandlerListener.onDetails(getDataPosition());
                    break;
            }
        }
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onRemove(int position);

        void onDetails(int position);
    }
}
