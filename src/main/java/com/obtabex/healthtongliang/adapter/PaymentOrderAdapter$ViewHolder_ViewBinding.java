/*
 * Connects a PaymentOrderAdapter.ViewHolder to the eight views of its row, and disconnects them
 * again. The constructor looks up each view by id inside the given row view and stores it in the
 * matching holder field. unbind later sets those same fields to null and then drops the holder.
 * The two steps pair up one to one: each field assigned in the constructor is cleared in unbind,
 * so adding a view means editing both.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

public class PaymentOrderAdapter$ViewHolder_ViewBinding<T extends PaymentOrderAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PaymentOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent from the
        // row or the view has another type, so the row layout must contain all eight ids.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_date, "field 'tvDate'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.item_payment_recycler, "field 'recycler'", EasyRecyclerView.class);
        target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_invoiceNo, "field 'tvInvoiceNo'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_doctorName, "field 'tvDoctorName'", TextView.class);
        target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_sectionName, "field 'tvSectionName'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.item_payment_linear, "field 'linear'", LinearLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.item_payment_iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDate = null;
        target.recycler = null;
        target.tvInvoiceNo = null;
        target.tvTotalPrice = null;
        target.tvDoctorName = null;
        target.tvSectionName = null;
        target.linear = null;
        target.ivSelect = null;

        this.target = null;
    }
}
