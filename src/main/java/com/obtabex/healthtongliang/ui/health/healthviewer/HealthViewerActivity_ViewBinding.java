/*
 * Binds HealthViewerActivity's title bar, tab layout and pager fields to views looked up by id in
 * the given root view, and clears them in unbind. Each findRequiredViewAsType call throws if the
 * id is absent or the view has another type, naming the field in the message.
 */
package com.obtabex.healthtongliang.ui.health.healthviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class HealthViewerActivity_ViewBinding<T extends HealthViewerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HealthViewerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.healthManage_titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.healthManage_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.healthManage_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls the three fields and then target, so a repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
