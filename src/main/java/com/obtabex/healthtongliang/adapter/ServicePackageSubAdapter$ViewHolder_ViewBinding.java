/*
 * Connects a package-item row's holder to its name and price TextViews. It is built when
 * ServicePackageSubAdapter.ViewHolder calls ButterKnife.bind, and unbind nulls both fields and the
 * target.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Binds the name and price views of a package item row.
 */
public class ServicePackageSubAdapter$ViewHolder_ViewBinding<T extends ServicePackageSubAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServicePackageSubAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws IllegalStateException while getView
    // builds a new row.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_servicePackageSub_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_servicePackageSub_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.price = null;

    this.target = null;
  }
}
