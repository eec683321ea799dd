/*
 * Looks up the title bar and the recycler list in the given root view and assigns them to the
 * activity's fields, failing at once if either is missing or of another type; unbind clears them
 * again.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class ChooseDoctorActivity_ViewBinding<T extends ChooseDoctorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call throws, because the end of the first call nulls target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
