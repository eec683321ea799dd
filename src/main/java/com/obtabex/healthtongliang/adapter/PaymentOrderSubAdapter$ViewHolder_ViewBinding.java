/*
 * Connects a PaymentOrderSubAdapter.ViewHolder to the name and price views of a line item row.
 * unbind clears both fields and the holder, after which another unbind throws.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class PaymentOrderSubAdapter$ViewHolder_ViewBinding<T extends PaymentOrderSubAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentOrderSubAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is of another type.
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_invoiceName, "field 'tvInvoiceName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvoiceName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
