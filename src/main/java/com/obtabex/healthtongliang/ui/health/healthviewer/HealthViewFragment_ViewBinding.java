/*
 * Binds HealthViewFragment's list and floating button fields to views looked up by id in the given
 * root view, and clears them again in unbind. findRequiredViewAsType throws if a view is missing
 * or of another type, and the quoted field name only labels that error.
 */
package com.obtabex.healthtongliang.ui.health.healthviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

public class HealthViewFragment_ViewBinding<T extends HealthViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.actionButton = null;

    this.target = null;
  }
}
