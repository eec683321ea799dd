/*
 * Backs a ListView with an in-memory list of package items, each row showing an item name and a
 * price prefixed with ￥. Callers fill it with addAll and empty it with clear, and each of these
 * tells the ListView to redraw. When the ListView recycles a row, getView takes that row's
 * ViewHolder from the view tag, so inflation and view lookup happen only for new rows.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of one package's items, shown read-only under the package. Rows take no clicks
 * themselves, so the ListView's own item click reaches the caller.
 */
public class ServicePackageSubAdapter extends BaseAdapter {

    /**
     * Starts empty and changes only through addAll and clear. The indices passed to getItem and
     * getView are positions in this list.
     */
    private List<OrgAllPackageBean.PackagesBean.ItemsBean> list = new ArrayList<>();
    private Context context;

    public ServicePackageSubAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null input is ignored. Otherwise items are appended to the existing ones.
     */
    public void addAll(List<OrgAllPackageBean.PackagesBean.ItemsBean> data) {
        if (data != null) {
            // Duplicates are kept, so adding the same list twice shows its items twice.
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when addAll or clear shifts the items.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Because no parent is passed, the root layout params from the XML are not applied to
            // the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_service_package_sub, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.setData(list.get(i));
        return view;
    }

    class ViewHolder {
        @BindView(R.id.item_servicePackageSub_name)
        TextView name;
        @BindView(R.id.item_servicePackageSub_price)
        TextView price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(OrgAllPackageBean.PackagesBean.ItemsBean data) {
            name.setText(data.getItem_name());
            price.setText("￥" + data.getItem_price());
        }
    }
}
