/*
 * Connects SpO2Fragment's five view fields to its layout, using the temperature layout's ids. The
 * constructor fills every field from source. unbind nulls them again, which turns later setSpO2
 * calls into no-ops through that method's null check.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.beat.DigitalGroupView;
import com.obtabex.healthtongliang.widget.beat.HeartbeatView;

public class SpO2Fragment_ViewBinding<T extends SpO2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public SpO2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of the five fails at bind time.
    target.heartbeatResult = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeat_result, "field 'heartbeatResult'", DigitalGroupView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.temperature_tv_unit, "field 'tvUnit'", TextView.class);
    target.heartbeatView = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeatView, "field 'heartbeatView'", HeartbeatView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.temperature_tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.temperature_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so calling unbind twice is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.heartbeatResult = null;
    target.tvUnit = null;
    target.heartbeatView = null;
    target.tvContent = null;
    target.tvType = null;

    this.target = null;
  }
}
