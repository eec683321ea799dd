/*
 * Shows purchasable service packages; each row has a name, a price, a status label or choose icon,
 * and an expandable list of the package's items. Row state lives on the bean: isChoose marks
 * selection and isVisible remembers expansion, so setData restores both when a holder is recycled.
 * getChooseData later collects every bean whose choose flag is set. Taps on the row body or on a
 * nested item report the row's position through OnHandlerListener, while taps on the choose icon
 * and the header are handled inside the holder by onViewClicked.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.UIHelper;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class ServicePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    public ServicePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {
        @BindView(R.id.item_servicePackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_servicePackage_tv_buyType)
        TextView tvBuyType;
        @BindView(R.id.item_servicePackage_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_servicePackage_listView_sub)
        ListViewForScrollView listViewSub;
        @BindView(R.id.item_servicePackage_linear_sub)
        LinearLayout linearSub;
        @BindView(R.id.item_servicePackage_tv_price)
        TextView tvPrice;
        @BindView(R.id.item_servicePackage_iv_choose)
        ImageView ivChoose;
        @BindView(R.id.item_servicePackage_linear)
        LinearLayout linear;

        ServicePackageSubAdapter subAdapter;
        /**
         * The bean currently shown. onViewClicked reads and flips its flags, so it must be set in
         * setData before any click arrives.
         */
        private OrgAllPackageBean.PackagesBean data;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_service_package);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final OrgAllPackageBean.PackagesBean data) {
            super.setData(data);
            this.data = data;
            tvName.setText(data.getPackage_name());
            tvPrice.setText("￥" + data.getPrice());

            // An is_inval of "0" or empty means selectable: the label is hidden and the choose
            // icon shows the current selection. "1", "2" and any other value hide the icon and
            // show a status label instead, coloured accent for "1", orange for "2", and with the
            // colour left as it was otherwise.
            if(TextUtils.equals(data.getIs_inval(),"0") || TextUtils.equals(data.getIs_inval(),"")){
                tvBuyType.setVisibility(View.GONE);
                ivChoose.setVisibility(View.VISIBLE);
                ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            }else if(TextUtils.equals(data.getIs_inval(),"1")){
                ivChoose.setVisibility(View.GONE);
                tvBuyType.setVisibility(View.VISIBLE);
                tvBuyType.setText("已拥有");
                tvBuyType.setTextColor(ContextCompat.getColor(getContext(),R.color.colorAccent));
            }else if(TextUtils.equals(data.getIs_inval(),"2")){
                ivChoose.setVisibility(View.GONE);
                tvBuyType.setVisibility(View.VISIBLE);
                tvBuyType.setText("即将失效");
                tvBuyType.setTextColor(ContextCompat.getColor(getContext(),R.color.colorOrange));
            }else{
                ivChoose.setVisibility(View.GONE);
                tvBuyType.setVisibility(View.VISIBLE);
                tvBuyType.setText("即将上线");
            }


            // A new sub adapter is built on every bind, so the items under a recycled row always
            // come from the current bean.
            listViewSub.setAdapter(subAdapter = new ServicePackageSubAdapter(getContext()));
            linearSub.setVisibility(View.GONE);
            // Expansion comes from the bean's isVisible flag, which onViewClicked keeps in step,
            // so a row scrolled off and back keeps its state. Items are loaded into the sub list
            // only when the row is expanded.
            if (!data.isVisible()) {
                linearSub.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.ic_right);
            } else {
                subAdapter.clear();
                subAdapter.addAll(data.getItems());
                linearSub.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_down);
            }
            //设置是购买

            if(TextUtils.equals("1",data.getIs_inval())){
                ivChoose.setVisibility(View.GONE);
            }else{
                // Refreshes the choose image again for every value except "1"; for "2" and other
                // values the icon stays GONE from the branch above.
                ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            }

            // A tap on the row body here, or on a nested item below, reports the same data
            // position. Both are ignored when no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });

            listViewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    LogUtil.e("listViewSub==>onClick");
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
        }

        @OnClick({R.id.item_servicePackage_iv_choose, R.id.item_servicePackage_linear})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_servicePackage_iv_choose://勾选
                    // Packages with is_inval "1" cannot be chosen: a toast is shown and the flag
                    // is left unchanged.
                    if(TextUtils.equals("1",data.getIs_inval())){
                        UIHelper.toastMessage(getContext(),"此服务包还未失效,暂时无法选择");
                    }else{
                        // The icon is set from the old flag before the flag is flipped, so it ends
                        // up showing the new state. For example, not chosen shows the selected
                        // icon, and then isChoose becomes true.
                        ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_normal : R.mipmap.ic_choose_selected);
                        data.setChoose(!data.isChoose());
                    }
                    break;
                case R.id.item_servicePackage_linear://展开
                    // Collapsing only hides the sub list. Expanding first clears and reloads the
                    // items, so they are not appended twice, and records the new state on the
                    // bean.
                    if (linearSub.getVisibility() == View.VISIBLE) {
                        data.setVisible(false);
                        linearSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_right);
                    } else {
                        subAdapter.clear();
                        subAdapter.addAll(data.getItems());
                        data.setVisible(true);
                        linearSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the chosen package beans in the order of getAllData, or an empty list if none is
     * chosen.
     */
    public List<OrgAllPackageBean.PackagesBean> getChooseData() {
        List<OrgAllPackageBean.PackagesBean> list = new ArrayList<>();
        List<OrgAllPackageBean.PackagesBean> allList = getAllData();
        for (OrgAllPackageBean.PackagesBean packagesBean : allList) {
            if (packagesBean.isChoose()) {
                list.add(packagesBean);
            }
        }
        return list;
    }

    /**
     * Receives the row position for row and nested-item taps. It may be null, and then those taps
     * do nothing.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClick(int position);
    }


}
