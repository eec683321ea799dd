/*
 * Connects a doctor cell's holder to its head ImageView. The constructor stores the looked-up view
 * in the holder, and unbind nulls that field and then its own target.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Binds the head image of a doctor cell.
 */
public class HospitalMainDoctorAdapter$HospitalMainDoctorViewHolder_ViewBinding<T extends HospitalMainDoctorAdapter.HospitalMainDoctorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalMainDoctorAdapter$HospitalMainDoctorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the cell has no item_hospitalMainDoctor_head view or that
    // view is not an ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_hospitalMainDoctor_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;

    this.target = null;
  }
}
