/*
 * Connects AppointmentHomeActivity to five TextViews. Each is found by id, cast, stored in an
 * activity field and in a private field here, and given a debouncing click listener. Every
 * listener forwards to the activity's single onViewClicked, which must tell the views apart by the
 * View it receives. unbind reverses these steps in order: it nulls the activity fields, detaches
 * every listener, then drops the activity. It can run only once per binding.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Wires AppointmentHomeActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class AppointmentHomeActivity_ViewBinding<T extends AppointmentHomeActivity> implements Unbinder {
  protected T target;

  /**
   * These private copies of the clickable views exist so that unbind can still reach them to
   * remove listeners after the activity's fields have been nulled.
   */
  private View viewAppointmentHomeTvShangmen;
  private View viewAppointmentHomeTvZhuanjia;
  private View viewAppointmentHomeTvJiuzheng;
  private View viewAppointmentHomeTvFuwu;
  private View viewAppointmentHomeTvHistory;

  @UiThread
  public AppointmentHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_shangmen, "field 'appointmentHomeTvShangmen' and method 'onViewClicked'");
    target.appointmentHomeTvShangmen = Utils.castView(view, R.id.appointmentHome_tv_shangmen, "field 'appointmentHomeTvShangmen'", TextView.class);
    viewAppointmentHomeTvShangmen = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_zhuanjia, "field 'appointmentHomeTvZhuanjia' and method 'onViewClicked'");
    target.appointmentHomeTvZhuanjia = Utils.castView(view, R.id.appointmentHome_tv_zhuanjia, "field 'appointmentHomeTvZhuanjia'", TextView.class);
    viewAppointmentHomeTvZhuanjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_jiuzheng, "field 'appointmentHomeTvJiuzheng' and method 'onViewClicked'");
    target.appointmentHomeTvJiuzheng = Utils.castView(view, R.id.appointmentHome_tv_jiuzheng, "field 'appointmentHomeTvJiuzheng'", TextView.class);
    viewAppointmentHomeTvJiuzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_fuwu, "field 'appointmentHomeTvFuwu' and method 'onViewClicked'");
    target.appointmentHomeTvFuwu = Utils.castView(view, R.id.appointmentHome_tv_fuwu, "field 'appointmentHomeTvFuwu'", TextView.class);
    viewAppointmentHomeTvFuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field is tvHistory, not the name derived from the id. Renaming it in the
    // activity means changing it in both this line and the unbind step.
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.appointmentHome_tv_history, "field 'tvHistory'", TextView.class);
    viewAppointmentHomeTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appointmentHomeTvShangmen = null;
    target.appointmentHomeTvZhuanjia = null;
    target.appointmentHomeTvJiuzheng = null;
    target.appointmentHomeTvFuwu = null;
    target.tvHistory = null;

    // Each anonymous listener captures target. Removing the listeners before dropping the views
    // stops those views from holding the activity.
    viewAppointmentHomeTvShangmen.setOnClickListener(null);
    viewAppointmentHomeTvShangmen = null;
    viewAppointmentHomeTvZhuanjia.setOnClickListener(null);
    viewAppointmentHomeTvZhuanjia = null;
    viewAppointmentHomeTvJiuzheng.setOnClickListener(null);
    viewAppointmentHomeTvJiuzheng = null;
    viewAppointmentHomeTvFuwu.setOnClickListener(null);
    viewAppointmentHomeTvFuwu = null;
    viewAppointmentHomeTvHistory.setOnClickListener(null);
    viewAppointmentHomeTvHistory = null;

    // After this, any further unbind throws.
    this.target = null;
  }
}
