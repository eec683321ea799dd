/*
 * Links HealthMonitorCommonActivity's view fields and click handler to the inflated layout, and
 * later removes those links. The constructor finds every required view by id under source and
 * stores it in the target's field. For the five buttons it also keeps the view here and attaches a
 * debounced listener that forwards to onViewClicked. unbind reverses this: it nulls the target's
 * fields, detaches and drops the five listeners, and clears target, so it can succeed only once
 * per constructor call.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class HealthMonitorCommonActivity_ViewBinding<T extends HealthMonitorCommonActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null means unbind has already run.
   */
  protected T target;

  /**
   * The button views are kept here and not read back from target, because unbind nulls target's
   * fields before it detaches the listeners.
   */
  private View btnDeviceInputView;

  private View btnManualInputView;

  private View btnDateDayView;

  private View btnDateWeekView;

  private View btnDateMonthView;

  @UiThread
  public HealthMonitorCommonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each button: it holds the found view while that view is cast, stored and given
    // its listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_tv_time, "field 'tvTime'", TextView.class);
    target.tvHealthIndicatorName = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_tv_HealthIndicatorName, "field 'tvHealthIndicatorName'", TextView.class);
    target.tvHealthIndicatorValue = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_tv_HealthIndicatorValue, "field 'tvHealthIndicatorValue'", TextView.class);
    target.tvSubHealthIndicatorValue = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_tv_sub_HealthIndicator_value, "field 'tvSubHealthIndicatorValue'", TextView.class);
    target.linearSubHealthIndicator = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_linear_sub_HealthIndicator, "field 'linearSubHealthIndicator'", LinearLayout.class);
    target.tvHealthIndicatorUnit = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_tv_HealthIndicator_unit, "field 'tvHealthIndicatorUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.healthMonitorCommon_btn_deviceInput, "field 'btnDeviceInput' and method 'onViewClicked'");
    target.btnDeviceInput = Utils.castView(view, R.id.healthMonitorCommon_btn_deviceInput, "field 'btnDeviceInput'", TextView.class);
    btnDeviceInputView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's re-enable is
    // still pending on the main thread. That state is shared by all such listeners, so a fast
    // double tap starts one screen or one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitorCommon_btn_manualInput, "field 'btnManualInput' and method 'onViewClicked'");
    target.btnManualInput = Utils.castView(view, R.id.healthMonitorCommon_btn_manualInput, "field 'btnManualInput'", TextView.class);
    btnManualInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitorCommon_btn_date_day, "field 'btnDateDay' and method 'onViewClicked'");
    target.btnDateDay = Utils.castView(view, R.id.healthMonitorCommon_btn_date_day, "field 'btnDateDay'", TextView.class);
    btnDateDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitorCommon_btn_date_week, "field 'btnDateWeek' and method 'onViewClicked'");
    target.btnDateWeek = Utils.castView(view, R.id.healthMonitorCommon_btn_date_week, "field 'btnDateWeek'", TextView.class);
    btnDateWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitorCommon_btn_date_month, "field 'btnDateMonth' and method 'onViewClicked'");
    target.btnDateMonth = Utils.castView(view, R.id.healthMonitorCommon_btn_date_month, "field 'btnDateMonth'", TextView.class);
    btnDateMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_lineChart, "field 'lineChart'", LineChart.class);
    target.tvStandardRange = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_tv_standard_range, "field 'tvStandardRange'", TextView.class);
    target.tvSubStandardRange = Utils.findRequiredViewAsType(source, R.id.healthMonitorCommon_tv_sub_standard_range, "field 'tvSubStandardRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of dereferencing the button views, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTime = null;
    target.tvHealthIndicatorName = null;
    target.tvHealthIndicatorValue = null;
    target.tvSubHealthIndicatorValue = null;
    target.linearSubHealthIndicator = null;
    target.tvHealthIndicatorUnit = null;
    target.btnDeviceInput = null;
    target.btnManualInput = null;
    target.btnDateDay = null;
    target.btnDateWeek = null;
    target.btnDateMonth = null;
    target.lineChart = null;
    target.tvStandardRange = null;
    target.tvSubStandardRange = null;

    // Removing each listener means the button no longer refers to it, and through it to target.
    btnDeviceInputView.setOnClickListener(null);
    btnDeviceInputView = null;
    btnManualInputView.setOnClickListener(null);
    btnManualInputView = null;
    btnDateDayView.setOnClickListener(null);
    btnDateDayView = null;
    btnDateWeekView.setOnClickListener(null);
    btnDateWeekView = null;
    btnDateMonthView.setOnClickListener(null);
    btnDateMonthView = null;

    // Cleared last, so the guard above catches any repeated call.
    this.target = null;
  }
}
