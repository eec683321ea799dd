/*
 * Binds the add-device screen. The title bar goes into a field, while the select image and the
 * next button are both fields and click sources that call AddDeviceActivity.onViewClicked(View)
 * with the tapped view. The binder holds those two views so unbind can detach their listeners
 * after clearing all three fields; unbind throws if the binding was already cleared.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

/**
 * Wires AddDeviceActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class AddDeviceActivity_ViewBinding<T extends AddDeviceActivity> implements Unbinder {
  protected T target;

  private View viewAddDeviceIvSelect;
  private View viewAddDeviceBtnNext;

  @UiThread
  public AddDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addDevice_titleBar, "field 'titleBar'", TitleBar.class);
    // Found once and then cast, so the same instance is stored in the field and given the
    // listener; a wrong type throws IllegalStateException naming ivSelect.
    view = Utils.findRequiredView(source, R.id.addDevice_iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.addDevice_iv_select, "field 'ivSelect'", ImageView.class);
    viewAddDeviceIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is bound the same way; its cast is to TextView, so any TextView subclass in
    // the layout passes.
    view = Utils.findRequiredView(source, R.id.addDevice_btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.addDevice_btn_next, "field 'btnNext'", TextView.class);
    viewAddDeviceBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivSelect = null;
    target.btnNext = null;

    // The binder's own references still reach the views after the activity's fields were nulled
    // above, so the listeners can be removed here.
    viewAddDeviceIvSelect.setOnClickListener(null);
    viewAddDeviceIvSelect = null;
    viewAddDeviceBtnNext.setOnClickListener(null);
    viewAddDeviceBtnNext = null;

    this.target = null;
  }
}
