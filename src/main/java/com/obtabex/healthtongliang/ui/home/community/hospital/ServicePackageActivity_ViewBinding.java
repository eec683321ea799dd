/*
 * Binds ServicePackageActivity's title bar, list and submit button from a source view, and sends
 * submit taps to the activity's no-argument onViewClicked. unbind undoes this once and throws if
 * called again.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class ServicePackageActivity_ViewBinding<T extends ServicePackageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View viewSubmit;

  @UiThread
  public ServicePackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.service_btn_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.service_btn_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // Debounced, so a rapid double tap on submit runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;
    target.tvSubmit = null;

    // Clearing the listener frees the anonymous class that holds the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
