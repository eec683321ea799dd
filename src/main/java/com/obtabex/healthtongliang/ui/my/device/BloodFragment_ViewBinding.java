/*
 * ButterKnife binding for BloodFragment. The constructor finds five views by id in the inflated
 * layout and assigns them to the fragment's fields. unbind nulls those fields and drops the
 * target, so one binding can be cleared only once.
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

public class BloodFragment_ViewBinding<T extends BloodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BloodFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field name appears in that error.
    target.tvShousuo = Utils.findRequiredViewAsType(source, R.id.temperature_tv_shousuo, "field 'tvShousuo'", DigitalGroupView.class);
    target.tvShuzhang = Utils.findRequiredViewAsType(source, R.id.temperature_tv_shuzhang, "field 'tvShuzhang'", DigitalGroupView.class);
    target.heartbeatView = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeatView, "field 'heartbeatView'", HeartbeatView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.temperature_tv_content, "field 'tvContent'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.temperature_btn_start, "field 'tvStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy allows the target to be checked and then cleared after its fields are nulled.
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShousuo = null;
    target.tvShuzhang = null;
    target.heartbeatView = null;
    target.tvContent = null;
    target.tvStart = null;

    this.target = null;
  }
}
