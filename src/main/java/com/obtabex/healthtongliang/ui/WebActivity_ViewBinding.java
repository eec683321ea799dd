/*
 * Looks up WebActivity's TitleBar by the web_TitleBar id under the given root view and assigns it
 * to the activity's titleBar field. unbind clears that field and the stored activity, and a second
 * call throws.
 */
package com.obtabex.healthtongliang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

/**
 * Wires WebActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view there is not a
    // TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.web_TitleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
