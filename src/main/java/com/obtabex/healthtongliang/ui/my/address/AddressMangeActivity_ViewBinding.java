/*
 * Binds the title bar and the recycler view into AddressMangeActivity fields. There are no click
 * bindings, so no view references are kept here; unbind nulls the two fields and then target, and
 * a second call throws.
 */
package com.obtabex.healthtongliang.ui.my.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class AddressMangeActivity_ViewBinding<T extends AddressMangeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressMangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is missing or the view has the wrong
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.address_titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
