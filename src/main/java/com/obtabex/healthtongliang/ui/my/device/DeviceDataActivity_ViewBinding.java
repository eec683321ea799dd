/*
 * Stores the device-data screen's tab strip and pager in DeviceDataActivity's fields. No clicks
 * are bound, so unbind just clears the two fields and the target reference, and throws if run
 * twice.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Wires DeviceDataActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class DeviceDataActivity_ViewBinding<T extends DeviceDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException naming the field when the id is absent or the type
    // differs, so a broken layout fails as soon as the activity binds.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.deviceData_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.deviceData_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
