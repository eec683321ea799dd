/*
 * Binds UpdatePhoneActivity's four view fields from the inflated layout and routes taps on the
 * get-code and submit views to the shared onViewClicked, passing the tapped view so the activity
 * can switch on its id. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.obtabex.healthtongliang.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the get-code view so unbind can detach its listener.
   */
  private View view2131297718;

  /**
   * Keeps the submit view for the same purpose.
   */
  private View view2131297717;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xetPhone = Utils.findRequiredViewAsType(source, R.id.updatePhone_xet_phone, "field 'xetPhone'", XEditText.class);
    // Required lookup: it throws if the id is missing, and castView then checks that the view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.updatePhone_tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.updatePhone_tv_getCode, "field 'tvGetCode'", TextView.class);
    view2131297718 = view;
    // Debounced like the submit listener below, so a quick second tap on get-code is dropped and
    // does not send another request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetCode = Utils.findRequiredViewAsType(source, R.id.updatePhone_xet_code, "field 'xetCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.updatePhone_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.updatePhone_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xetPhone = null;
    target.tvGetCode = null;
    target.xetCode = null;
    target.btnSubmit = null;

    // Both listeners are removed before their references are dropped, so neither view keeps a
    // callback into the activity.
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;

    this.target = null;
  }
}
