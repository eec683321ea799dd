/*
 * Finds the TitleBar with id signWait_titleBar under the given root and assigns it to
 * SignWaitActivity's signWaitTitleBar. unbind sets that field back to null and forgets the
 * activity, and throws if repeated.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

/**
 * Wires SignWaitActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class SignWaitActivity_ViewBinding<T extends SignWaitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignWaitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view there is not a TitleBar. The message names the
    // signWaitTitleBar field.
    target.signWaitTitleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'signWaitTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signWaitTitleBar = null;

    this.target = null;
  }
}
