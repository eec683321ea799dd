/*
 * Connects the nine view fields of HealthViewAdapter.HealthViewViewHolder to views in an
 * item_health_report row and releases them in unbind. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding" and runs this constructor once
 * per holder.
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

public class HealthViewAdapter$HealthViewViewHolder_ViewBinding<T extends HealthViewAdapter.HealthViewViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HealthViewAdapter$HealthViewViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The first five ids are the same timeline ids the other report rows bind. Each lookup throws,
    // naming the quoted field, when its id is absent from source or the view has another type.
    target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
    target.lineYear = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'lineYear'", TextView.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", TextView.class);
    target.lineDot = Utils.findRequiredViewAsType(source, R.id.line_dot, "field 'lineDot'", ImageView.class);
    target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_report_tv_type, "field 'tvType'", TextView.class);
    // tvType and tvName come from separate ids here, item_report_tv_type and item_report_tv_name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_report_tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.item_report_tv_hospital, "field 'tvHospital'", TextView.class);
    // ivHasImg is the only content view looked up as an ImageView.
    target.ivHasImg = Utils.findRequiredViewAsType(source, R.id.item_report_iv_hasImg, "field 'ivHasImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target at the end of the first call makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineMonth = null;
    target.lineYear = null;
    target.lineTop = null;
    target.lineDot = null;
    target.lineBottom = null;
    target.tvType = null;
    target.tvName = null;
    target.tvHospital = null;
    target.ivHasImg = null;

    this.target = null;
  }
}
