/*
 * Connects AppointmentExpertActivity to its layout. The constructor finds each annotated view in
 * the source tree by id, casts it to the field's type and assigns it to the activity. It also
 * attaches click listeners to the four clickable views, each forwarding to onViewClicked. unbind
 * reverses this by nulling every field and removing those listeners. The constructor must run
 * before any field is used, and unbind may be called only once.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class AppointmentExpertActivity_ViewBinding<T extends AppointmentExpertActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here because unbind nulls the activity's fields first and
   * still needs these views to remove their listeners.
   */
  private View view2131296400;

  private View view2131296393;

  private View view2131296401;

  private View view2131296391;

  /**
   * Each required lookup fails with an exception naming the field when the view is absent or of
   * the wrong type, so a layout mismatch surfaces here rather than as a null field later.
   */
  @UiThread
  public AppointmentExpertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_TitleBar, "field 'titleBar'", TitleBar.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvUpdateDoctor = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    // Clickable views are looked up and cast in two steps so that the same View instance can both
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
    target.tvReChoosePatient = Utils.castView(view, R.id.appointmentExpert_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
    view2131296400 = view;
    // The debouncing listener drops a click that comes too soon after a previous one, then passes
    // the clicked view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    target.xetHospital = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_hospital, "field 'xetHospital'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.appointmentExpert_tv_date, "field 'tvDate'", TextView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.appointmentExpert_tv_time, "field 'tvTime'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetDepartment = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_department, "field 'xetDepartment'", XEditText.class);
    target.xetExpertName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_expertName, "field 'xetExpertName'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.appointmentExpert_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.appointmentExpert_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.xetSymptom = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_symptom, "field 'xetSymptom'", XEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorDesc = null;
    target.tvReChoosePatient = null;
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.xetHospital = null;
    target.tvDate = null;
    target.tvTime = null;
    target.xetDepartment = null;
    target.xetExpertName = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.xetSymptom = null;

    // Each listener captures target, so removing them drops the references this binding still
    // holds to the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
