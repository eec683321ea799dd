/*
 * Binds the list and the floating button of ReportFragment and connects the button's click to its
 * onViewClicked method. It keeps the button in a field so unbind can detach the listener before
 * clearing the fragment's fields and its own target. Like the other binding, unbind may run only
 * once.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

public class ReportFragment_ViewBinding<T extends ReportFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked button so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View view2131296767;

  @UiThread
  public ReportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = Utils.castView(view, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
    view2131296767 = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so one tap opens
    // the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.actionButton = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;

    this.target = null;
  }
}
