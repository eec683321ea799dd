/*
 * Connects MyDeviceActivity's nine fields to views found by id, and wires the disconnect and
 * search texts to its onViewClicked handler. The two clickable views are also kept in fields of
 * their own, so unbind can remove their listeners after it has nulled the target's fields.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.RippleImageView;

public class MyDeviceActivity_ViewBinding<T extends MyDeviceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the disconnect view so unbind can still clear its listener after target.tvUnConnect has
   * been nulled.
   */
  private View view2131296646;

  private View view2131296645;

  @UiThread
  public MyDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rippleImageView = Utils.findRequiredViewAsType(source, R.id.device_rippleImageView, "field 'rippleImageView'", RippleImageView.class);
    target.linearNoPermission = Utils.findRequiredViewAsType(source, R.id.device_linear_noPermission, "field 'linearNoPermission'", LinearLayout.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.device_tv_connectName, "field 'tvConnectName'", TextView.class);
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.device_tv_connectType, "field 'tvConnectType'", TextView.class);
    View view;
    // The lookup and the cast are separate steps, so the error message can name both the field and
    // the click method that need this view.
    view = Utils.findRequiredView(source, R.id.device_tv_unConnect, "field 'tvUnConnect' and method 'onViewClicked'");
    target.tvUnConnect = Utils.castView(view, R.id.device_tv_unConnect, "field 'tvUnConnect'", TextView.class);
    view2131296646 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is a final parameter, so the listener calls the activity directly without going
        // through this binding's field.
        target.onViewClicked(clickedView);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.device_progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.device_tv_searchDevice, "field 'tvSearchDevice' and method 'onViewClicked'");
    target.tvSearchDevice = Utils.castView(view, R.id.device_tv_searchDevice, "field 'tvSearchDevice'", TextView.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.device_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearConnect = Utils.findRequiredViewAsType(source, R.id.device_linear_connect, "field 'linearConnect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rippleImageView = null;
    target.linearNoPermission = null;
    target.tvConnectName = null;
    target.tvConnectType = null;
    target.tvUnConnect = null;
    target.progressBar = null;
    target.tvSearchDevice = null;
    target.recyclerView = null;
    target.linearConnect = null;

    // The listeners are removed through the saved views, since the target's fields pointing to the
    // same views were nulled above.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;

    this.target = null;
  }
}
