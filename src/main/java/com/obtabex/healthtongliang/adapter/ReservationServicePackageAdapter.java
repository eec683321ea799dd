/*
 * Shows service packages in a recycler list, and reads back which of their items the user ticked;
 * each row expands to a nested list of the package's items. Each row holder owns one
 * ReservationServicePackageSubAdapter built with this adapter's canClick flag. When canClick is
 * true, that sub adapter flips each item's choose flag on the shared bean. When it is false, the
 * sub adapter reports taps, and the row forwards its data position to the listener set by
 * setOnHandlerLisener. getChooseJson and getChoosePrice walk getAllData and read those same choose
 * flags, so they reflect whatever the user toggled.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ReservationServicePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    /**
     * When true, items are selectable and the remaining-days label is hidden. When false, item
     * taps are reported through onHandlerLisener instead.
     */
    private boolean canClick;

    public ReservationServicePackageAdapter(Context context, boolean canClick) {
        super(context);
        this.canClick = canClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {
        @BindView(R.id.item_servicePackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_servicePackage_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_servicePackage_listView_sub)
        ListViewForScrollView listViewSub;
        @BindView(R.id.item_servicePackage_tv_hasDay)
        TextView tvHasDay;

        ReservationServicePackageSubAdapter subAdapter;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_reservation_service_package);
            ButterKnife.bind(this, itemView);
            // The sub adapter is created once per holder and reused on every rebind; setData
            // clears it and fills it again.
            listViewSub.setAdapter(subAdapter = new ReservationServicePackageSubAdapter(getContext(), canClick));
        }

        @Override
        public void setData(final OrgAllPackageBean.PackagesBean data) {
            super.setData(data);
            tvName.setText(data.getPackage_name());
            // For example, a remainder of 12 gives "剩余：12天".
            tvHasDay.setText("剩余：" + data.getRemainder() + "天");
            tvHasDay.setVisibility(canClick ? View.GONE : View.VISIBLE);
            // Clearing first matters because the holder is recycled: without it, the items of the
            // previously bound package would stay in the list. addAll ignores a null items list,
            // so the list is left empty.
            subAdapter.clear();
            subAdapter.addAll(data.getItems());
            // The callback calls getDataPosition when the tap happens, so it reports the position
            // of the package the holder shows at that moment.
            subAdapter.setOnHandlerListener(new ReservationServicePackageSubAdapter.OnHandlerListener() {
                @Override
                public void onClick() {
                    if (onHandlerLisener != null) {
                        onHandlerLisener.onClick(getDataPosition());
                    }
                }
            });
        }

        @OnClick({R.id.item_servicePackage_iv_more, R.id.item_servicePackage_tv_name, R.id.item_servicePackage_tv_hasDay})
        public void onViewClicked(View view) {
            // All three ids share one action: toggle the nested list's visibility and swap the
            // arrow icon to match.
            switch (view.getId()) {
                case R.id.item_servicePackage_iv_more:
                case R.id.item_servicePackage_tv_hasDay:
                case R.id.item_servicePackage_tv_name:
                    if (listViewSub.getVisibility() == View.VISIBLE) {
                        listViewSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_right);
                    } else {
                        listViewSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    }
                    break;
            }
        }
    }

    /**
     * Builds a JSON array with one object per chosen item across all packages, copying the package
     * id and name onto each object, and skips packages whose items are null or empty. For example,
     * package A with item x chosen and item y not chosen gives a one-element array holding A's id
     * and name with x's id, name and price. If nothing is chosen, the result is "[]".
     */
    public String getChooseJson() {
        JSONArray jsonArray = new JSONArray();
        List<OrgAllPackageBean.PackagesBean> allList = getAllData();
        for (OrgAllPackageBean.PackagesBean packages : allList) {
            if (packages.getItems() != null && packages.getItems().size() > 0) {
                for (OrgAllPackageBean.PackagesBean.ItemsBean item : packages.getItems()) {
                    if (item.isChoose()) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("package_id", packages.getPackage_id());
                            jsonObject.put("package_name", packages.getPackage_name());
                            jsonObject.put("item_id", item.getItem_id());
                            jsonObject.put("item_name", item.getItem_name());
                            jsonObject.put("price", item.getItem_price());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            // A failed put drops only this item, because the array append sits
                            // after the puts; the loop still collects the remaining items.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * Sums item_price over the chosen items that are not free, across all packages. For example,
     * chosen items priced 30 and 20, where the 20 one is free, give 30.0. No chosen items give
     * 0.0.
     */
    public double getChoosePrice() {
        double price = 0D;
        List<OrgAllPackageBean.PackagesBean> allList = getAllData();
        for (OrgAllPackageBean.PackagesBean packages : allList) {
            if (packages.getItems() != null && packages.getItems().size() > 0) {
                for (OrgAllPackageBean.PackagesBean.ItemsBean item : packages.getItems()) {
                    if (item.isChoose() && !item.isFree()) {
                        price += item.getItem_price();
                    }
                }
            }
        }
        return price;
    }


    /**
     * Receives the adapter position of a row whose nested item was tapped while canClick is false.
     * It may stay null, and then those taps do nothing.
     */
    private OnHandlerListener onHandlerLisener;

    public void setOnHandlerLisener(OnHandlerListener onHandlerLisener) {
        this.onHandlerLisener = onHandlerLisener;
    }

    public interface OnHandlerListener {
        void onClick(int position);
    }

}
