/*
 * Binds HealthManageActivity's title bar, tab layout and view pager to views looked up by id under
 * the given source view, and releases them in unbind. A lookup fails at construction when its view
 * is missing or has another type. unbind clears the fields and the target, and throws if it is
 * called again after that.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class HealthManageActivity_ViewBinding<T extends HealthManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HealthManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.healthManage_titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.healthManage_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.healthManage_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
