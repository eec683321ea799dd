/*
 * Binds the six views of the address form into AddAddressActivity fields. The area text and the
 * save button also get debouncing click listeners that call onViewClicked, which is why only those
 * two views are kept in this class. unbind nulls the activity fields, removes both listeners and
 * then drops target, so calling it a second time throws.
 */
package com.obtabex.healthtongliang.ui.my.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Retained only so unbind can clear this view's listener, like btnSaveView below.
   */
  private View tvAreaView;

  private View btnSaveView;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addAddress_titleBar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.addAddress_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.addAddress_et_phone, "field 'etPhone'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addAddress_tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.addAddress_tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debouncing listener ignores rapid repeat taps; both listeners share onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id named for a text view is bound to an EditText field, so the cast throws at
    // bind time if the layout declares a view of a different type.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addAddress_btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.addAddress_btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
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
    // Guards against a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.btnSave = null;

    // The listener is removed before the reference is dropped, because it captures target and
    // would otherwise keep the activity reachable.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
