/*
 * Binds the name and price views of one service row to an AppointmentDetailsItemViewHolder and
 * releases them in unbind. Each lookup requires its id to exist with the right view type. A second
 * unbind throws IllegalStateException because the target is already null by then.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class AppointmentDetailsItemAdapter$AppointmentDetailsItemViewHolder_ViewBinding<T extends AppointmentDetailsItemAdapter.AppointmentDetailsItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentDetailsItemAdapter$AppointmentDetailsItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemService_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemService_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;

    // Clearing the target is what the null check above relies on.
    this.target = null;
  }
}
