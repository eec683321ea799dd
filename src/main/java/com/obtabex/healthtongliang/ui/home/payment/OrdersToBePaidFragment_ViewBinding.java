/*
 * Binds OrdersToBePaidFragment's five annotated views from a root view and routes clicks on the
 * pay button and the select-all box to its onViewClicked. The constructor finds each required view
 * by id, casts it to the field's type and stores it on the target. It keeps the two clickable
 * views so that unbind can remove their listeners. unbind clears every field and listener and may
 * be called only once.
 */
package com.obtabex.healthtongliang.ui.home.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

public class OrdersToBePaidFragment_ViewBinding<T extends OrdersToBePaidFragment> implements Unbinder {
  protected T target;

  private View btnPayView;

  private View cbSelectAllView;

  @UiThread
  public OrdersToBePaidFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.payment_btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.payment_btn_pay, "field 'btnPay'", TextView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    btnPayView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly, which keeps a double
    // tap from opening two payment dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.payment_cb_selectAll, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.payment_cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.payment_tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.linearPay = Utils.findRequiredViewAsType(source, R.id.payment_linear_pay, "field 'linearPay'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPay = null;
    target.easyRecyclerView = null;
    target.cbSelectAll = null;
    target.tvTotalPrice = null;
    target.linearPay = null;

    // Removing the listeners drops their references to the target fragment.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;

    this.target = null;
  }
}
