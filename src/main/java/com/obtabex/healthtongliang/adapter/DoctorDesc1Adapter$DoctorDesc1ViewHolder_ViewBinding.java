/*
 * Binds the four display views of a doctor-description row (head image, name, sign count,
 * description) into its holder, with no click handling. unbind nulls those fields and then the
 * target, so a second call throws IllegalStateException.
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

public class DoctorDesc1Adapter$DoctorDesc1ViewHolder_ViewBinding<T extends DoctorDesc1Adapter.DoctorDesc1ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorDesc1Adapter$DoctorDesc1ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at construction with a message naming the field if the id is missing from
    // the layout or the view is of another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvSignNumber = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_signNumber, "field 'tvSignNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvSignNumber = null;
    target.tvDesc = null;

    this.target = null;
  }
}
