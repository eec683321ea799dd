/*
 * Feeds a ListView with the items of one service package, reusing row views through a ViewHolder
 * stored in each view's tag. Each row shows the item's name, its remaining use count and a check
 * mark for its chosen state. A tap on a row flips the item's choose flag and redraws when canClick
 * is true. Otherwise it calls OnHandlerListener, which the package adapter uses to report the
 * row's package position.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;

import java.util.ArrayList;
import java.util.List;

public class ReservationServicePackageSubAdapter extends BaseAdapter {

    /**
     * Created here and only cleared or appended to in this class, so it is never null and the null
     * checks in getCount and getItem do not trigger.
     */
    private List<OrgAllPackageBean.PackagesBean.ItemsBean> list = new ArrayList<>();
    private Context context;
    private OnHandlerListener onHandlerListener;
    private boolean canClick;

    public ReservationServicePackageSubAdapter(Context context, boolean canClick) {
        this.context = context;
        this.canClick = canClick;
    }

    /**
     * A null list is ignored: the current contents stay and no change is notified.
     */
    public void addAll(List<OrgAllPackageBean.PackagesBean.ItemsBean> data) {
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void add(OrgAllPackageBean.PackagesBean.ItemsBean data) {
        if (data != null) {
            list.add(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflates a row only when the ListView offers no view to recycle; otherwise the
            // holder is read back from the tag set on that view.
            view = LayoutInflater.from(context).inflate(R.layout.item_reservation_service_package_sub, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.setData(list.get(i));
        return view;
    }


    /**
     * An inner class rather than static, so its click listener can read canClick and
     * onHandlerListener and call the enclosing adapter's notifyDataSetChanged.
     */
    class ViewHolder {
        @BindView(R.id.item_servicePackageSub_name)
        TextView name;
        @BindView(R.id.item_servicePackageSub_price)
        TextView price;
        @BindView(R.id.item_servicePackageSub_select)
        ImageView select;
        @BindView(R.id.item_servicePackageSub_parent)
        LinearLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(final OrgAllPackageBean.PackagesBean.ItemsBean data) {
            name.setText(data.getItem_name());
            // Remaining uses are the limit minus the used count; for example, a limit of 5 with 2
            // used gives "可使用次数：3次".
            price.setText("可使用次数：" + (data.getItem_limit_use() - data.getItem_use_count()) + "次");
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // they are chosen.
            select.setVisibility(data.isChoose() ? View.VISIBLE : View.INVISIBLE);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canClick) {
                        // Changes the shared item bean, so the package adapter's getChooseJson and
                        // getChoosePrice see the new state. notifyDataSetChanged redraws the check
                        // mark.
                        data.setChoose(!data.isChoose());
                        notifyDataSetChanged();
                    } else {
                        if (onHandlerListener != null) {
                            onHandlerListener.onClick();
                        }
                    }
                }
            });
        }
    }

    public interface OnHandlerListener {
        void onClick();
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }
}
