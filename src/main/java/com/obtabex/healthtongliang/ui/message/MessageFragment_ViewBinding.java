/*
 * Connects MessageFragment to its layout: thirteen views are looked up by id into the fragment's
 * fields, and the system and doctor header rows get click listeners that call onViewClicked. Every
 * lookup throws, naming the field or method, if the id is absent or the view type does not match.
 * unbind reverses this by nulling the fields and detaching both listeners, and may run only once.
 */
package com.obtabex.healthtongliang.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.obtabex.healthtongliang.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * The two row views have no fragment field, so they are held here only so unbind can remove
   * their listeners.
   */
  private View linearSystemClickView;
  private View linearDoctorClickView;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_systemTitle, "field 'tvSystemTitle'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.message_tv_systemTime, "field 'tvSystemTime'", TextView.class);
    target.tvSystemContent = Utils.findRequiredViewAsType(source, R.id.message_tv_systemContent, "field 'tvSystemContent'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorTitle, "field 'tvDoctorTitle'", TextView.class);
    target.tvDoctorTime = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorTime, "field 'tvDoctorTime'", TextView.class);
    target.tvDoctorContent = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorContent, "field 'tvDoctorContent'", TextView.class);
    target.tvSystemUnreadNumber = Utils.findRequiredViewAsType(source, R.id.message_system_unread_number, "field 'tvSystemUnreadNumber'", DropFake.class);
    target.tvDoctorUnreadNumber = Utils.findRequiredViewAsType(source, R.id.message_doctor_unread_number, "field 'tvDoctorUnreadNumber'", DropFake.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.message_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.message_appbar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.message_coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The error text names only the method because this view is bound to a click handler, not a
    // field.
    View view = Utils.findRequiredView(source, R.id.message_linear_system, "method 'onViewClicked'");
    linearSystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the second row; its first value is already saved in
    // linearSystemClickView.
    view = Utils.findRequiredView(source, R.id.message_linear_doctor, "method 'onViewClicked'");
    linearDoctorClickView = view;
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
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSystemTitle = null;
    target.tvSystemTime = null;
    target.tvSystemContent = null;
    target.tvDoctorTitle = null;
    target.tvDoctorTime = null;
    target.tvDoctorContent = null;
    target.tvSystemUnreadNumber = null;
    target.tvDoctorUnreadNumber = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinator = null;
    target.titleBar = null;

    // Removing the listeners drops the rows' references to the fragment, and nulling the views
    // releases them from this binding.
    linearSystemClickView.setOnClickListener(null);
    linearSystemClickView = null;
    linearDoctorClickView.setOnClickListener(null);
    linearDoctorClickView = null;

    this.target = null;
  }
}
