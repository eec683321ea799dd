/*
 * Looks up the four views of a login-verify row by id and stores them in the holder: the number,
 * name and organization text views and the horizontal scroll view. Each lookup fails if the view
 * is absent or not of the requested type. unbind nulls all four fields and drops the target,
 * throwing IllegalStateException if called again.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class LoginVerifyAdapter$LoginVerifyViewHolder_ViewBinding<T extends LoginVerifyAdapter.LoginVerifyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoginVerifyAdapter$LoginVerifyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_number, "field 'tvNumber'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_org, "field 'tvOrg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvOrg = null;

    this.target = null;
  }
}
