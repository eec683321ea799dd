/*
 * Looks up the activity's single EasyRecyclerView in the inflated layout and stores it on the
 * target. unbind nulls that field and the stored target, so it must run only once after
 * construction; a second call throws IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.my.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

/**
 * Wires MyAppointmentActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class MyAppointmentActivity_ViewBinding<T extends MyAppointmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EasyRecyclerView, naming the field in the
    // message.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
