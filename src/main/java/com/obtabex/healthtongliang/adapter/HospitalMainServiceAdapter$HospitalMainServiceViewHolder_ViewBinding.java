/*
 * Connects a service-package row's holder to its name and price TextViews. Both are stored in the
 * holder when the binding is built, and unbind nulls them.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Binds the name and price views of a service package row.
 */
public class HospitalMainServiceAdapter$HospitalMainServiceViewHolder_ViewBinding<T extends HospitalMainServiceAdapter.HospitalMainServiceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalMainServiceAdapter$HospitalMainServiceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the inflated row lacks the id or the view is not
    // a TextView, so a layout mismatch fails as soon as the holder is created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_hospitalMainService_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_hospitalMainService_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
