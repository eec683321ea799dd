/*
 * Wires seven views of the health-index layout into a SportFragment or subclass, and clears them
 * again. It binds the same ids as HealthMetricsFragment_ViewBinding except healthIndex_tv_value,
 * because SportFragment has no field for it. unbind nulls the seven fields and then the target,
 * and it throws on a repeat call.
 */
package com.obtabex.healthtongliang.ui.health.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class SportFragment_ViewBinding<T extends SportFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SportFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is absent under source or its view is of another type; the quoted name
    // appears in the message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.healthIndex_lineChart, "field 'lineChart'", LineChart.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_tag, "field 'tvTag'", TextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_reference, "field 'tvReference'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_time, "field 'tvTime'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.healthIndex_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineChart = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvReference = null;
    target.tvContent = null;
    target.tvTime = null;
    target.loadingLayout = null;

    // Cleared last, so the fragment is no longer held and a later unbind fails the null check.
    this.target = null;
  }
}
