/*
 * Connects UpdatePasswordActivity's view fields to the inflated layout and routes submit taps to
 * its onViewClicked, then undoes both in unbind. The constructor runs against the root view before
 * the activity reads any of these fields. unbind may run only once; afterwards the activity's view
 * fields are null and the submit view has no listener.
 */
package com.obtabex.healthtongliang.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; unbind also uses it to detect a second call.
   */
  protected T target;

  /**
   * Keeps the submit view so unbind can detach its listener after the activity's own field is
   * cleared.
   */
  private View view2131297713;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, so a missing or renamed
    // view fails here rather than as a later null.
    target.xetOldPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_oldPassword, "field 'xetOldPassword'", XEditText.class);
    target.xetNewPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_newPassword, "field 'xetNewPassword'", XEditText.class);
    target.xetRePassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_rePassword, "field 'xetRePassword'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.updatePassword_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.updatePassword_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131297713 = view;
    // ButterKnife's debouncing listener drops taps that arrive too soon after the previous one,
    // which limits repeated submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xetOldPassword = null;
    target.xetNewPassword = null;
    target.xetRePassword = null;
    target.btnSubmit = null;

    // The listener is removed before the reference is dropped so the view no longer holds a
    // callback into the activity.
    view2131297713.setOnClickListener(null);
    view2131297713 = null;

    this.target = null;
  }
}
