/*
 * Binds TeamIntroduceActivity's five view fields to views of its layout by id, and fails if a view
 * is missing or has the wrong type. It adds no click listeners. unbind sets those fields back to
 * null and throws if it is called a second time.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class TeamIntroduceActivity_ViewBinding<T extends TeamIntroduceActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public TeamIntroduceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's type, so a layout view of another class fails here and not
    // later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_area, "field 'tvArea'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvArea = null;
    target.tvDesc = null;
    target.recyclerDoctor = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
