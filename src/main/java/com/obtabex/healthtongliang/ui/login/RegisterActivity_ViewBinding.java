/*
 * Connects the views of the registration layout to fields of a RegisterActivity and sends clicks
 * on five of them to its onViewClicked method. The constructor finds each required view in source,
 * casts it to the field's type, and keeps each clickable view in a private field so that unbind
 * can detach its listener later. unbind clears the activity's fields, removes the listeners and
 * drops target, so it may run only once per binding. A second call throws IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener. The other four View fields do the
   * same for their own clickable views.
   */
  private View view2131297392;

  private View view2131297394;

  private View view2131297396;

  private View view2131297395;

  private View view2131297393;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.register_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.register_iv_back, "field 'ivBack'", ImageView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onViewClicked, so the activity must tell clicks
        // apart by view id. The debouncing listener filters rapid repeated clicks.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.register_tv_login, "field 'tvLogin'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields have no click handler, so lookup and cast happen in one call and no View field
    // is kept for them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'etPhone'", XEditText.class);
    target.etVersionCode = Utils.findRequiredViewAsType(source, R.id.register_et_versionCode, "field 'etVersionCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_sendVersion, "field 'tvSendVersion' and method 'onViewClicked'");
    target.tvSendVersion = Utils.castView(view, R.id.register_tv_sendVersion, "field 'tvSendVersion'", TextView.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.register_et_psw, "field 'etPsw'", XEditText.class);
    target.etRePsw = Utils.findRequiredViewAsType(source, R.id.register_et_rePsw, "field 'etRePsw'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.register_tv_register, "field 'tvRegister'", TextView.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound only as a field. The click handler belongs to the agreement text view
    // bound next.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.register_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.register_tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297393 = view;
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
    // Fails fast when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvLogin = null;
    target.etPhone = null;
    target.etVersionCode = null;
    target.tvSendVersion = null;
    target.etPsw = null;
    target.etRePsw = null;
    target.tvRegister = null;
    target.cbAgreement = null;
    target.tvAgreement = null;

    // Removing each listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the activity reachable.
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;

    // Cleared last; any later unbind hits the guard above.
    this.target = null;
  }
}
