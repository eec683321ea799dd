/*
 * Puts the complaints screen's title bar and list into ComplaintsActivity's fields. There are no
 * click bindings, so unbind only clears the two fields and the target, and a second unbind throws.
 */
package com.obtabex.healthtongliang.ui.my.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

/**
 * Wires ComplaintsActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class ComplaintsActivity_ViewBinding<T extends ComplaintsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ComplaintsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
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
