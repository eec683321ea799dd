/*
 * Wires AppointmentDetailsActivity's annotated fields to the views under a given root and routes
 * clicks on its two action buttons to onViewClicked. The constructor looks up each view by id and
 * fails if a view is missing or has the wrong type. unbind reverses this by clearing the fields
 * and the listeners. The two clickable views are kept in fields only so that unbind can detach
 * their listeners. One instance binds one target, and unbind may be called only once.
 */
package com.obtabex.healthtongliang.ui.my.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class AppointmentDetailsActivity_ViewBinding<T extends AppointmentDetailsActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View viewCellDoctor;

  private View viewCancel;

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the
    // expected class. The description string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_timeDesc, "field 'tvTimeDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.details_RecyclerView_packageInfo, "field 'recyclerView'", RecyclerView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.details_tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.details_tv_personPhone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonTime = Utils.findRequiredViewAsType(source, R.id.details_tv_personTime, "field 'tvPersonTime'", TextView.class);
    target.tvPersonAddress = Utils.findRequiredViewAsType(source, R.id.details_tv_personAddress, "field 'tvPersonAddress'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.details_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.details_tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemReservation_tv_cellDoctor, "field 'tvCellDoctor' and method 'onViewClicked'");
    target.tvCellDoctor = Utils.castView(view, R.id.itemReservation_tv_cellDoctor, "field 'tvCellDoctor'", TextView.class);
    viewCellDoctor = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two dialogs
    // or two payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemReservation_tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.itemReservation_tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.details_tv_type, "field 'tvType'", TextView.class);
    target.linearRemark = Utils.findRequiredViewAsType(source, R.id.details_linear_personRemark, "field 'linearRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.details_tv_personRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call is an error because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTimeDesc = null;
    target.recyclerView = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonTime = null;
    target.tvPersonAddress = null;
    target.loadingLayout = null;
    target.tvPrice = null;
    target.tvCellDoctor = null;
    target.tvCancel = null;
    target.tvType = null;
    target.linearRemark = null;
    target.tvRemark = null;

    // Detaches the listeners so the views no longer hold the anonymous listeners that reference
    // the activity.
    viewCellDoctor.setOnClickListener(null);
    viewCellDoctor = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
