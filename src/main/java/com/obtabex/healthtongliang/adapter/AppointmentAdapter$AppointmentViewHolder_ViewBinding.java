/*
 * Looks up, and later releases, the views of one appointment row for AppointmentViewHolder. Each
 * lookup goes through findRequiredViewAsType, so a missing id or a view of a different type makes
 * binding fail at once instead of leaving a null field. unbind reverses this by nulling every
 * field and then the target.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Binds the ten row views of AppointmentViewHolder by id. The holder's ButterKnife.bind call
 * creates this object for its row.
 */
public class AppointmentAdapter$AppointmentViewHolder_ViewBinding<T extends AppointmentAdapter.AppointmentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentAdapter$AppointmentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The head and name ids share the itemDoctorDesc prefix while the rest use itemReservation, so
    // item_appointment must contain views carrying both sets of ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_timeDesc, "field 'tvTimeDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_address, "field 'tvAddress'", TextView.class);
    target.tvCellDoctor = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_cellDoctor, "field 'tvCellDoctor'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTimeDesc = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvCellDoctor = null;
    target.tvCancel = null;
    target.tvType = null;

    // Nulling the target last lets the holder be released and arms the check above.
    this.target = null;
  }
}
