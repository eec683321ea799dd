/*
 * Routes taps on the complaints and feedback entries to
 * ComplaintsAndSuggestsActivity.onViewClicked(View), which gets the tapped view and tells the two
 * apart by id. No views are stored on the activity. The binder keeps both views so unbind can
 * remove their listeners, then drops the target, and it throws if called a second time.
 */
package com.obtabex.healthtongliang.ui.my.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Wires ComplaintsAndSuggestsActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class ComplaintsAndSuggestsActivity_ViewBinding<T extends ComplaintsAndSuggestsActivity> implements Unbinder {
  protected T target;

  private View viewMyTvComplaints;
  private View viewMyTvMyFeedback;

  @UiThread
  public ComplaintsAndSuggestsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with IllegalStateException mentioning only the method, since there
    // is no field to name.
    view = Utils.findRequiredView(source, R.id.my_tv_complaints, "method 'onViewClicked'");
    viewMyTvComplaints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myFeedback, "method 'onViewClicked'");
    viewMyTvMyFeedback = view;
    // Both views reach the same handler; the debouncing listener drops a repeat tap that arrives
    // before the first has been handled.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewMyTvComplaints.setOnClickListener(null);
    viewMyTvComplaints = null;
    viewMyTvMyFeedback.setOnClickListener(null);
    viewMyTvMyFeedback = null;

    this.target = null;
  }
}
