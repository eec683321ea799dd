/*
 * Binds the family list and its add button into FamilyActivity and sends add-button taps to the
 * no-argument onViewClicked(). unbind clears both fields, removes the listener through the
 * binder's own reference to the button, then drops the target; a repeat call throws.
 */
package com.obtabex.healthtongliang.ui.my.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.healthtongliang.R;

/**
 * Wires FamilyActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class FamilyActivity_ViewBinding<T extends FamilyActivity> implements Unbinder {
  protected T target;

  private View viewFamilyBtnAdd;

  @UiThread
  public FamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.family_btn_add, "field 'familyBtnAdd' and method 'onViewClicked'");
    target.familyBtnAdd = Utils.castView(view, R.id.family_btn_add, "field 'familyBtnAdd'", TextView.class);
    viewFamilyBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so this button is its only click source here; the debouncing
        // listener drops a repeat tap that arrives before the first has been handled.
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
    target.familyBtnAdd = null;

    viewFamilyBtnAdd.setOnClickListener(null);
    viewFamilyBtnAdd = null;

    this.target = null;
  }
}
