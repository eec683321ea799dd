/*
 * Connects LoginActivity to six views. Four clickable views get debouncing listeners that forward
 * to the activity's single onViewClicked. The two XEditText inputs are only assigned to fields.
 * unbind clears all six activity fields, removes the four listeners and then drops the activity,
 * and it may run only once.
 */
package com.obtabex.healthtongliang.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;
import com.xw.repo.XEditText;

/**
 * Wires LoginActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Only the clickable views are kept here. The two input fields have no listener for unbind to
   * undo.
   */
  private View viewLoginIvBack;
  private View viewLoginTvRegister;
  private View viewLoginTvForgetPassword;
  private View viewLoginTvLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back control is cast to ImageView. castView throws if the layout puts another view type
    // under login_iv_back.
    view = Utils.findRequiredView(source, R.id.login_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.login_iv_back, "field 'ivBack'", ImageView.class);
    viewLoginIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.login_tv_register, "field 'tvRegister'", TextView.class);
    viewLoginTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inputs use findRequiredViewAsType, which looks up and casts in one step, since no click
    // handler needs the raw view.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", XEditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.login_et_psw, "field 'etPsw'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.login_tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    viewLoginTvForgetPassword = view;
    // Debounced: while one click is being handled, a fast second tap on this or any other
    // debounced view is dropped, so onViewClicked is not entered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_tv_login, "field 'tvLogin'", TextView.class);
    viewLoginTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clicks reach this one method, which has to distinguish them by the View passed
        // in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvRegister = null;
    target.etPhone = null;
    target.etPsw = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;

    // Each listener holds the activity through the captured target, so the listeners are cleared
    // before the stored views are dropped.
    viewLoginIvBack.setOnClickListener(null);
    viewLoginIvBack = null;
    viewLoginTvRegister.setOnClickListener(null);
    viewLoginTvRegister = null;
    viewLoginTvForgetPassword.setOnClickListener(null);
    viewLoginTvForgetPassword = null;
    viewLoginTvLogin.setOnClickListener(null);
    viewLoginTvLogin = null;

    this.target = null;
  }
}
