/*
 * Binds the feedback screen's text input and submit button into the target's fields, and routes
 * submit taps to target.onViewClicked(). The binder keeps the target and the submit view. unbind
 * clears the fields, detaches the listener and drops both references, so it must run once, after
 * the constructor and before the target is discarded.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Wires FeedBackActivity's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View viewFeedBackBtnSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id or the view is not
    // an EditText, so a layout change fails at bind time and not later.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.feedBack_et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedBack_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.feedBack_btn_submit, "field 'btnSubmit'", TextView.class);
    viewFeedBackBtnSubmit = view;
    // Calls onViewClicked() with no argument, so submit is the only click this handler gets here;
    // the debouncing listener drops a repeat tap that arrives before the first has been handled.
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
    // On a second call this.target is already null, so it fails here instead of calling
    // setOnClickListener on a cleared reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.btnSubmit = null;

    viewFeedBackBtnSubmit.setOnClickListener(null);
    viewFeedBackBtnSubmit = null;

    this.target = null;
  }
}
