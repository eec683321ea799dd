/*
 * Binds SelectDicisionsActivity's title bar, tab layout and recycler view to views found by id in
 * source, with no click listeners. The constructor throws if an id is missing or a view has the
 * wrong class.
 */
package com.obtabex.healthtongliang.ui.my.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class SelectDicisionsActivity_ViewBinding<T extends SelectDicisionsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDicisionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.divisions_titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.divisions_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.divisions_easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind nulls the three fields and then target, so a second call throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
