/*
 * Binds the views of the reset-password layout into a ResetPasswordActivity and sends clicks on
 * its back, send-code and submit views to onViewClicked. The constructor finds and casts seven
 * required views and keeps the three clickable ones in private fields. unbind later clears all
 * fields and listeners, and it may be called only once.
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

import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  /**
   * Target activity. Set to null by unbind so that a repeated unbind is rejected.
   */
  protected T target;

  /**
   * Clickable views are kept only so that unbind can take their listeners off again.
   */
  private View view2131297392;

  private View view2131297396;

  private View view2131297395;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an ImageView. The quoted text is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.register_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.register_iv_back, "field 'ivBack'", ImageView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards to the single onViewClicked, which tells clicks apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Plain input fields: found and cast in one step, with no listener and no View field kept.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.etPhone = null;
    target.etVersionCode = null;
    target.tvSendVersion = null;
    target.etPsw = null;
    target.etRePsw = null;
    target.tvRegister = null;

    // Removing each listener releases the anonymous listener's hold on target.
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;

    // Cleared last, so that any later unbind fails at the guard.
    this.target = null;
  }
}
