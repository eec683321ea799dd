/*
 * Wires the EasyRecyclerView and floating action button of a HealthReportFragment or subclass by
 * id. unbind nulls both fields and then the target.
 */
package com.obtabex.healthtongliang.ui.health.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

public class HealthReportFragment_ViewBinding<T extends HealthReportFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthReportFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing under source or the view is of another
    // class.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind hits this check because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.actionButton = null;

    this.target = null;
  }
}
