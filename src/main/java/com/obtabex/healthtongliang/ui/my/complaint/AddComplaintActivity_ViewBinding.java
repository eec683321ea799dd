/*
 * Connects AddComplaintActivity's annotated fields to views found in the given source view, and
 * sends clicks on the update-doctor and submit views to onViewClicked. Each lookup throws if the
 * id is missing or the view has the wrong type, naming the field in the message. unbind reverses
 * this: it nulls the fields, detaches both listeners and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.my.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.GridViewForScrollView;

public class AddComplaintActivity_ViewBinding<T extends AddComplaintActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the submit view's listener.
   */
  private View view2131296326;

  /**
   * Kept so that unbind can remove the update-doctor view's listener.
   */
  private View view2131296334;

  @UiThread
  public AddComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.addComplaint_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.addComplaint_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    // Fetched as a plain View and then cast, because the same view both fills a field and receives
    // a click listener.
    view = Utils.findRequiredView(source, R.id.addComplaint_tv_updateDoctor, "field 'btnUpdateDoctor' and method 'onViewClicked'");
    target.btnUpdateDoctor = Utils.castView(view, R.id.addComplaint_tv_updateDoctor, "field 'btnUpdateDoctor'", TextView.class);
    view2131296334 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.addComplaint_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.addComplaint_et_content, "field 'etContent'", EditText.class);
    target.gridViewImageAttachment = Utils.findRequiredViewAsType(source, R.id.addComplaint_gridView_imageAttachment, "field 'gridViewImageAttachment'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.addComplaint_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.addComplaint_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.addComplaint_et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.addComplaint_et_contact_phone, "field 'etContactPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.btnUpdateDoctor = null;
    target.tvDoctorDesc = null;
    target.etContent = null;
    target.gridViewImageAttachment = null;
    target.btnSubmit = null;
    target.etContactName = null;
    target.etContactPhone = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;

    this.target = null;
  }
}
