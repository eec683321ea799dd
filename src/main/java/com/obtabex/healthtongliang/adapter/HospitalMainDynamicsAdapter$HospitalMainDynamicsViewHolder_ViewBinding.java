/*
 * Connects a news row's holder to its title and time TextViews. The constructor stores both
 * looked-up views in the holder, and unbind clears them and then its own target, so a binding can
 * be released only once.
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
 * Binds the title and time views of a news row.
 */
public class HospitalMainDynamicsAdapter$HospitalMainDynamicsViewHolder_ViewBinding<T extends HospitalMainDynamicsAdapter.HospitalMainDynamicsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalMainDynamicsAdapter$HospitalMainDynamicsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_hospitalMainDynamics_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_hospitalMainDynamics_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a second unbind, target is already null, so this throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;

    this.target = null;
  }
}
