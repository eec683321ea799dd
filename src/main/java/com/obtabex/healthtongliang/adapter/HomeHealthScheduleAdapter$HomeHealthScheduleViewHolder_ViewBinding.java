/*
 * Binds the schedule row's date TextView and container LinearLayout onto the view holder, then
 * clears them again on unbind. The constructor looks up each view by id in the row view and throws
 * if a view is missing or has the wrong type. unbind nulls both fields so the holder stops
 * referring to the row's views.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class HomeHealthScheduleAdapter$HomeHealthScheduleViewHolder_ViewBinding<T extends HomeHealthScheduleAdapter.HomeHealthScheduleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHealthScheduleAdapter$HomeHealthScheduleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_healthPlan_date, "field 'tvDate'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.item_healthPlan_linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.linear = null;

    this.target = null;
  }
}
