/*
 * Binds the indicators activity's views. The constructor finds the title bar, tabs, pager and
 * loading layout in the source view and stores them in the activity's fields. unbind then nulls
 * those fields and the target, so it can run only once.
 */
package com.obtabex.healthtongliang.ui.health.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class HealthIndexActivity_ViewBinding<T extends HealthIndexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HealthIndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // contain all four views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.healthIndicators_titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.healthIndicators_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.healthIndicators_viewPager, "field 'viewPager'", ViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.healthIndicators_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise clear fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
