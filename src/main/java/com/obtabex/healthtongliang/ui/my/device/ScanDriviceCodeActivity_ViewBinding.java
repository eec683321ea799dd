/*
 * Binds the scan-code screen's views into the activity's fields and routes back-button clicks to
 * its onViewClicked handler. The constructor looks up each view in source and assigns it to the
 * target. unbind clears those fields, removes the click listener, and can run only once per
 * binding.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class ScanDriviceCodeActivity_ViewBinding<T extends ScanDriviceCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so that unbind can still detach its listener after target.ivBack has been
   * nulled.
   */
  private View view2131297450;

  @UiThread
  public ScanDriviceCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scanCode_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.scanCode_iv_back, "field 'ivBack'", ImageView.class);
    view2131297450 = view;
    // The debouncing listener drops a click that follows right after another, so one double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.scanCode_tv_menu, "field 'tvMenu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.scanCode_tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether the bindings are still live, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvMenu = null;
    target.tvTitle = null;
    target.container = null;

    view2131297450.setOnClickListener(null);
    view2131297450 = null;

    this.target = null;
  }
}
