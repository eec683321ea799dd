/*
 * Shows the line items of one invoice, one row per item with its name and price.
 * PaymentOrderAdapter creates one of these for each invoice row it binds.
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
import com.obtabex.healthtongliang.bean.PaymentOrderBean;

public class PaymentOrderSubAdapter extends EasyRecyclerAdapter<PaymentOrderBean.InvoiceitemsBean.ItemsBean> {
    public PaymentOrderSubAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    /**
     * ButterKnife binds the views in the constructor, so they are set before setData runs.
     */
    class ViewHolder extends BaseViewHolder<PaymentOrderBean.InvoiceitemsBean.ItemsBean> {
        @BindView(R.id.item_payment_tv_invoiceName)
        TextView tvInvoiceName;
        @BindView(R.id.item_payment_tv_price)
        TextView tvPrice;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_payment_order_sub);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PaymentOrderBean.InvoiceitemsBean.ItemsBean data) {
            super.setData(data);
            tvInvoiceName.setText(data.getInvoice_name());
            // The price goes through String.valueOf unchanged, so its text follows the value's own
            // formatting, with no rounding to two places.
            tvPrice.setText("￥ " + String.valueOf(data.getPrice()));
        }
    }
}
