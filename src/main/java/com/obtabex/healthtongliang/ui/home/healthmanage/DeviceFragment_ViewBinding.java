/*
 * Connects a DeviceFragment's three view fields to views found by id under a given root view, and
 * clears them again. The constructor looks up each id with findRequiredViewAsType, which fails
 * when a view is missing or of another type. unbind nulls the same fields and the stored target,
 * so it can run once only.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

public class DeviceFragment_ViewBinding<T extends DeviceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
    target.deviceEasyRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthManage_device_easyRecyclerView, "field 'deviceEasyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.actionButton = null;
    target.deviceEasyRecyclerView = null;

    this.target = null;
  }
}
