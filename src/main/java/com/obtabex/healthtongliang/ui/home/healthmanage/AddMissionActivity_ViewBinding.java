/*
 * Binds the activity's annotated view fields and click handler to a layout. The constructor looks
 * up every view by id in source and assigns it into the target's field. For the four clickable
 * views it also keeps the view and attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this: it nulls each field, detaches the four listeners and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.GridViewForScrollView;

public class AddMissionActivity_ViewBinding<T extends AddMissionActivity> implements Unbinder {
  /**
   * Held until unbind, and set to null there. That null is what makes a repeated unbind fail fast.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener, even though the activity's field is already
   * cleared by then.
   */
  private View viewBtnUpdatePatient;

  private View viewTvType;

  private View viewTvTime;

  private View viewBtnSubmit;

  @UiThread
  public AddMissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookup throws when the id is missing from source or the view has the wrong
    // type. A layout mismatch therefore fails at bind time, not on first use.
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    // The description string names both the field and the click method, so an error message points
    // at both bindings.
    View view = Utils.findRequiredView(source, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient' and method 'onViewClicked'");
    target.btnUpdatePatient = Utils.castView(view, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient'", TextView.class);
    viewBtnUpdatePatient = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // This keeps a double tap from opening two dialogs or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addReport_tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.addReport_tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addReport_tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.addReport_tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrg = Utils.findRequiredViewAsType(source, R.id.addReport_et_org, "field 'etOrg'", XEditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.addReport_tv_title, "field 'etTitle'", XEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.addReport_tv_content, "field 'etContent'", EditText.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addReport_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
    // The submit button gets the same shared onViewClicked handler. The activity tells the four
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.addReport_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.addReport_btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addReport_titleBar, "field 'titleBar'", TitleBar.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.addReport_et_price, "field 'etPrice'", XEditText.class);
    target.linearPrice = Utils.findRequiredViewAsType(source, R.id.addReport_linear_price, "field 'linearPrice'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.addReport_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.btnUpdatePatient = null;
    target.tvType = null;
    target.tvTime = null;
    target.etOrg = null;
    target.etTitle = null;
    target.etContent = null;
    target.gridViewImage = null;
    target.btnSubmit = null;
    target.titleBar = null;
    target.etPrice = null;
    target.linearPrice = null;
    target.loadingLayout = null;

    // Detaching the listeners stops the views from calling onViewClicked on a torn-down activity.
    viewBtnUpdatePatient.setOnClickListener(null);
    viewBtnUpdatePatient = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
