/*
 * Binds PaymentActivity's TabLayout and ViewPager from the ids payment_tabLayout and
 * payment_viewPager. No listeners are attached here. unbind nulls both fields and the activity
 * reference, and throws if it has already run.
 */
package com.obtabex.healthtongliang.ui.home.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Wires PaymentActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.payment_tabLayout, "field 'tabLayout'", TabLayout.class);
    // Both lookups must succeed before the constructor returns. If the tab layout is found but the
    // pager is not, tabLayout stays assigned when the exception leaves.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.payment_viewPager, "field 'viewPager'", ViewPager.class);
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
