/*
 * Binds the EasyRecyclerView with id easyRecyclerView into AgreementServicePackagesActivity's
 * recycler field. unbind nulls that field and the activity reference, and throws
 * IllegalStateException if run twice.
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
 * Wires AgreementServicePackagesActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class AgreementServicePackagesActivity_ViewBinding<T extends AgreementServicePackagesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementServicePackagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The field is named recycler while the id is easyRecyclerView. The error message names the
    // field, so a missing id is reported against recycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recycler'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    this.target = null;
  }
}
