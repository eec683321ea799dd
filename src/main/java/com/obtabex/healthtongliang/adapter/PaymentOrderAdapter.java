/*
 * Shows a list of payment invoices as rows, each with its date, invoice number, doctor,
 * department, subtotal, a nested list of its line items and a select mark. Selection lives on the
 * beans themselves: getChooseData, selectAll and isSelectAll read or write each bean's selected
 * flag, and setData draws the mark from it. Taps on a row or on any of its nested items go to one
 * listener as the row's position. Apart from selectAll, the adapter never changes the flag itself,
 * so any toggling happens in the listener's code.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.PaymentOrderBean;
import com.obtabex.healthtongliang.widget.MyLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaymentOrderAdapter extends EasyRecyclerAdapter<PaymentOrderBean.InvoiceitemsBean> {
    public PaymentOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Collects the selected beans into a new list in adapter order. They are the same bean
     * objects, so changing one changes the adapter's data. Returns an empty list when nothing is
     * selected.
     */
    public List<PaymentOrderBean.InvoiceitemsBean> getChooseData() {
        List<PaymentOrderBean.InvoiceitemsBean> list = new ArrayList<>();
        for (PaymentOrderBean.InvoiceitemsBean bean : getAllData()) {
            if (bean.isSelected()) {
                list.add(bean);
            }
        }

        return list;
    }

    public void selectAll(boolean select) {
        // Only a null data list returns early here; an empty list passes, loops zero times and
        // still refreshes.
        if (getAllData() == null || getAllData().size() < 0) {
            return;
        }
        for (PaymentOrderBean.InvoiceitemsBean data : getAllData()) {
            data.setSelected(select);
        }
        // A full refresh makes every visible row rebind and redraw its select mark.
        notifyDataSetChanged();
    }

    public boolean isSelectAll() {
        // An empty list counts as not all selected. With three beans of which one is unselected,
        // the loop reaches that bean and returns false.
        if (getAllData() == null || getAllData().size() <= 0) {
            return false;
        }
        for (PaymentOrderBean.InvoiceitemsBean data : getAllData()) {
            if (!data.isSelected()) {
                return false;
            }
        }
        return true;
    }

    class ViewHolder extends BaseViewHolder<PaymentOrderBean.InvoiceitemsBean> {
        @BindView(R.id.item_payment_tv_date)
        TextView tvDate;
        @BindView(R.id.item_payment_recycler)
        EasyRecyclerView recycler;
        @BindView(R.id.item_payment_tv_invoiceNo)
        TextView tvInvoiceNo;
        @BindView(R.id.item_payment_tv_totalPrice)
        TextView tvTotalPrice;
        @BindView(R.id.item_payment_tv_doctorName)
        TextView tvDoctorName;
        @BindView(R.id.item_payment_tv_sectionName)
        TextView tvSectionName;
        @BindView(R.id.item_payment_linear)
        LinearLayout linear;
        @BindView(R.id.item_payment_iv_select)
        ImageView ivSelect;


        /**
         * Replaced with a fresh sub-adapter on every bind, so it always belongs to the bean this
         * holder shows last.
         */
        PaymentOrderSubAdapter adapter;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_payment_order);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PaymentOrderBean.InvoiceitemsBean data) {
            super.setData(data);
            tvDoctorName.setText(" 开单医生:" + data.getDoctor_name());
            tvDate.setText("日期:" + data.getInvoice_data());
            tvInvoiceNo.setText("单据号:" + data.getInvoice_no());
            //科室名称
            tvSectionName.setText(" 就诊科室:" + data.getHis_orgname() + "-" + data.getSection());
            //计算多条总金额
            BigDecimal totalPlace = BigDecimal.valueOf(0.0);
            // Sums the line item prices as a decimal, and a null item list gives 0.0. For example,
            // 12.5 + 3.0 shows "小计:￥ 15.5".
            if (data.getItems() != null) {
                for (int i = 0; i < data.getItems().size(); i++) {
                    totalPlace = totalPlace.add(BigDecimal.valueOf(data.getItems().get(i).getPrice()));
                }
            }
            // toPlainString prints without exponent notation; an empty item list also leaves the
            // starting value and shows "小计:￥ 0.0".
            tvTotalPrice.setText("小计:￥ " + totalPlace.toPlainString());

            //item列表
            recycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
            recycler.setAdapter(adapter = new PaymentOrderSubAdapter(getContext()));
            if (data.getItems() != null) {
                // A null item list leaves the nested list empty.
                adapter.addAll(data.getItems());
            }

            if (data.isSelected()) {
                ivSelect.setImageResource(R.mipmap.ic_choose_selected);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_choose_normal);
            }

            // Tapping any nested item reports the outer row's position, not the item's, so the
            // listener sees the whole invoice as tapped.
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onHandlerListener.onClick(getDataPosition());
                }
            });

            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the row area report the same position. Both paths call the listener
                    // directly, so it must be set before any row is tapped.
                    onHandlerListener.onClick(getDataPosition());
                }
            });


        }
    }

    /**
     * Receives the data position of the tapped invoice row.
     */
    public interface OnHandlerListener {
        void onClick(int position);
    }

    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }
}
