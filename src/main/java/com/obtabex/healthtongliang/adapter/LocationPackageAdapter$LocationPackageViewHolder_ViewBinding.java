/*
 * Looks up a location package row's name and remark text views by id and stores them in the
 * holder's fields, failing if a view is absent or has the wrong type. unbind clears both fields
 * and the target; a second unbind throws IllegalStateException because the target is already null.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class LocationPackageAdapter$LocationPackageViewHolder_ViewBinding<T extends LocationPackageAdapter.LocationPackageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationPackageAdapter$LocationPackageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_locationPackage_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.item_locationPackage_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvRemark = null;

    this.target = null;
  }
}
