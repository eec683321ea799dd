/*
 * Binds five display views of a doctor row (head image, name, star bar, star text, sign count)
 * into its holder and clears them again on unbind. There are no click listeners, so unbind only
 * nulls the fields and the target; calling it twice throws IllegalStateException.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;

public class DoctorDescAdapter$DoctorDescViewHolder_ViewBinding<T extends DoctorDescAdapter.DoctorDescViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorDescAdapter$DoctorDescViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.itemDoctorDescStarBar = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_starBar, "field 'itemDoctorDescStarBar'", StarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_star, "field 'tvStar'", TextView.class);
    // The sign-count id here is itemDoctorDesc_signNumber, not the itemDoctorDesc_tv_signNumber
    // used by the other doctor row, so each holder needs its own layout to bind.
    target.tvSignNumber = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_signNumber, "field 'tvSignNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.itemDoctorDescStarBar = null;
    target.tvStar = null;
    target.tvSignNumber = null;

    this.target = null;
  }
}
