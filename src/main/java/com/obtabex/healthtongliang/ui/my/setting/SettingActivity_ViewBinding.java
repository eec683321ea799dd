/*
 * Looks up five SuperTextView rows and one TextView in the given layout and stores them on the
 * activity. A click on any of the five rows goes to the activity's single onViewClicked, which
 * receives the clicked view so it can tell the rows apart. Each clickable view is also kept in a
 * private field so unbind can remove its listener. unbind must run exactly once after
 * construction; a second call finds target null and throws.
 */
package com.obtabex.healthtongliang.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.obtabex.healthtongliang.R;

/**
 * Wires SettingActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the same view that got it; the target's field
   * holding the cast SuperTextView is nulled separately.
   */
  private View viewSettingStvUpdatePassword;
  private View viewSettingStvSetting;
  private View viewSettingStvChangeSite;
  private View viewSettingStvHelp;
  private View viewSettingStvLoginOut;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method that needed it; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.setting_stv_updatePassword, "field 'stvUpdatePassword' and method 'onViewClicked'");
    target.stvUpdatePassword = Utils.castView(view, R.id.setting_stv_updatePassword, "field 'stvUpdatePassword'", SuperTextView.class);
    viewSettingStvUpdatePassword = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // first one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_setting, "field 'stvSetting' and method 'onViewClicked'");
    target.stvSetting = Utils.castView(view, R.id.setting_stv_setting, "field 'stvSetting'", SuperTextView.class);
    viewSettingStvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_change_site, "field 'stvChangeSite' and method 'onViewClicked'");
    target.stvChangeSite = Utils.castView(view, R.id.setting_stv_change_site, "field 'stvChangeSite'", SuperTextView.class);
    viewSettingStvChangeSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_help, "field 'stvHelp' and method 'onViewClicked'");
    target.stvHelp = Utils.castView(view, R.id.setting_stv_help, "field 'stvHelp'", SuperTextView.class);
    viewSettingStvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_loginOut, "field 'stvLoginOut' and method 'onViewClicked'");
    target.stvLoginOut = Utils.castView(view, R.id.setting_stv_loginOut, "field 'stvLoginOut'", SuperTextView.class);
    viewSettingStvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version label has no click handler, so it is cast and stored but not kept for unbind.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stvUpdatePassword = null;
    target.stvSetting = null;
    target.stvChangeSite = null;
    target.stvHelp = null;
    target.stvLoginOut = null;
    target.tvVersion = null;

    // Clearing the listeners drops the anonymous classes, which hold the activity through target.
    viewSettingStvUpdatePassword.setOnClickListener(null);
    viewSettingStvUpdatePassword = null;
    viewSettingStvSetting.setOnClickListener(null);
    viewSettingStvSetting = null;
    viewSettingStvChangeSite.setOnClickListener(null);
    viewSettingStvChangeSite = null;
    viewSettingStvHelp.setOnClickListener(null);
    viewSettingStvHelp = null;
    viewSettingStvLoginOut.setOnClickListener(null);
    viewSettingStvLoginOut = null;

    this.target = null;
  }
}
