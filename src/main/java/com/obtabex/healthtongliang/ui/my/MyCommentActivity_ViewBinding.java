/*
 * Looks up the comment list's EasyRecyclerView in the given root view and stores it in the
 * target's field; unbind clears that field and the target reference, and a second unbind throws.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

/**
 * Wires MyCommentActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class MyCommentActivity_ViewBinding<T extends MyCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at bind time with IllegalStateException if the layout has no easyRecyclerView id or
    // that view is of another type.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
