/*
 * Binds CommunityDynamicsActivity's TitleBar and EasyRecyclerView from the titleBar and
 * easyRecyclerView ids into its fields. No click handling happens here. unbind nulls both fields
 * and the activity reference, and throws IllegalStateException on a second call.
 */
package com.obtabex.healthtongliang.ui.home.community.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

/**
 * Wires CommunityDynamicsActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class CommunityDynamicsActivity_ViewBinding<T extends CommunityDynamicsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityDynamicsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Each lookup throws at once, so a layout missing either id fails at bind time rather than at
    // first use. If the title bar is found but the recycler is not, titleBar is already assigned
    // when the exception leaves.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
