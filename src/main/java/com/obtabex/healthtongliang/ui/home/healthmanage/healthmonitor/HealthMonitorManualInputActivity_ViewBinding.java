/*
 * Binds `HealthMonitorManualInputActivity`'s view fields and click handler. The constructor looks
 * up each id in `source`, casts it and assigns it to the activity's field. The time row, state row
 * and submit button are each wired to `onViewClicked` through a debouncing listener. `unbind`
 * undoes all of this and may run only once: a second call throws `IllegalStateException` because
 * `target` is already null.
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

import com.allen.library.SuperTextView;
import com.loper7.base.widget.TitleBar;
import com.qindachang.widget.RulerView;
import com.obtabex.healthtongliang.R;

public class HealthMonitorManualInputActivity_ViewBinding<T extends HealthMonitorManualInputActivity> implements Unbinder {
  /**
   * Set to null by `unbind`, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept here as well as on the target so `unbind` can remove the click listener after the
   * target's fields are cleared.
   */
  private View stvMonitorTimeView;

  private View stvMonitorStateView;

  private View btnSubmitView;

  @UiThread
  public HealthMonitorManualInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The description string names both the field and the handler method, for the error raised if
    // the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.healthMonitorManualInput_stv_monitorTime, "field 'stvMonitorTime' and method 'onViewClicked'");
    target.stvMonitorTime = Utils.castView(view, R.id.healthMonitorManualInput_stv_monitorTime, "field 'stvMonitorTime'", SuperTextView.class);
    stvMonitorTimeView = view;
    // A debouncing listener swallows rapid repeat clicks, so one tap on submit does not start
    // several uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitorManualInput_stv_monitorState, "field 'stvMonitorState' and method 'onViewClicked'");
    target.stvMonitorState = Utils.castView(view, R.id.healthMonitorManualInput_stv_monitorState, "field 'stvMonitorState'", SuperTextView.class);
    stvMonitorStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.healthMonitorManualInput_tv_unit, "field 'tvUnit'", TextView.class);
    target.tvInputValue = Utils.findRequiredViewAsType(source, R.id.healthMonitorManualInput_tv_inputValue, "field 'tvInputValue'", TextView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.healthMonitorManualInput_rulerView, "field 'rulerView'", RulerView.class);
    view = Utils.findRequiredView(source, R.id.healthMonitorManualInput_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.healthMonitorManualInput_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubUnit = Utils.findRequiredViewAsType(source, R.id.healthMonitorManualInput_tv_sub_unit, "field 'tvSubUnit'", TextView.class);
    target.tvSubInputValue = Utils.findRequiredViewAsType(source, R.id.healthMonitorManualInput_tv_sub_inputValue, "field 'tvSubInputValue'", TextView.class);
    target.subRulerView = Utils.findRequiredViewAsType(source, R.id.healthMonitorManualInput_sub_rulerView, "field 'subRulerView'", RulerView.class);
    target.linearSub = Utils.findRequiredViewAsType(source, R.id.healthMonitorManualInput_linear_sub, "field 'linearSub'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its references to views that outlive the binding.
    target.titleBar = null;
    target.stvMonitorTime = null;
    target.stvMonitorState = null;
    target.tvUnit = null;
    target.tvInputValue = null;
    target.rulerView = null;
    target.btnSubmit = null;
    target.tvSubUnit = null;
    target.tvSubInputValue = null;
    target.subRulerView = null;
    target.linearSub = null;

    // Each listener is removed before its stored view reference is dropped, since afterwards the
    // view could no longer be reached.
    stvMonitorTimeView.setOnClickListener(null);
    stvMonitorTimeView = null;
    stvMonitorStateView.setOnClickListener(null);
    stvMonitorStateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
