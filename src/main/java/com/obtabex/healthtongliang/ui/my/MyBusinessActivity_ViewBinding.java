/*
 * Binds MyBusinessActivity's five annotated view fields from a root view, and clears them again on
 * unbind.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class MyBusinessActivity_ViewBinding<T extends MyBusinessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyBusinessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated type;
    // the quoted string names the field in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.business_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.business_tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.business_tv_area, "field 'tvArea'", TextView.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.business_iv_erweima, "field 'ivErweima'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.business_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.tvArea = null;
    target.ivErweima = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
