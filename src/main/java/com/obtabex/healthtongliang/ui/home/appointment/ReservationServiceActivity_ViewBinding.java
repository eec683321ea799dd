/*
 * Wires the booking screen's views: the constructor looks up each bound field by its ID in the
 * root view and casts it to the declared type, failing at once if any is missing or of another
 * type. Five clickable views also get a debouncing listener that forwards to the activity's
 * onViewClicked, so rapid repeat taps are filtered before its switch sees them. Those five views
 * are kept in fields so that unbind can detach their listeners after clearing every view field on
 * the activity.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class ReservationServiceActivity_ViewBinding<T extends ReservationServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the four fields below do the same for their
   * views.
   */
  private View tvUpdateDoctorView;
  private View tvReChoosePatientView;
  private View btnSubmitView;
  private View serviceAddressView;
  private View btnBuyServicePackageView;

  @UiThread
  public ReservationServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.seeDoctor_iv_doctorHead, "field 'ivDoctorHead'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    View view;
    // Clickable views use findRequiredView and then castView, so the listener goes on the plain
    // view and the typed reference goes to the field; the same pattern repeats for four more views
    // below.
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
    target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    tvUpdateDoctorView = view;
    // The listener calls the target captured in the constructor, not this.target, so clicks would
    // still reach the activity after unbinding unless unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose ID selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.seeDoctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.tvAppTime = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_appTime, "field 'tvAppTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
    target.tvReChoosePatient = Utils.castView(view, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
    tvReChoosePatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.seeDoctor_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.seeDoctor_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.seeDoctor_TitleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_selectServiceAddress, "field 'serviceAddress' and method 'onViewClicked'");
    target.serviceAddress = Utils.castView(view, R.id.seeDoctor_tv_selectServiceAddress, "field 'serviceAddress'", TextView.class);
    serviceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_serviceAddress, "field 'tvServiceAddress'", TextView.class);
    target.linearServiceAddress = Utils.findRequiredViewAsType(source, R.id.seeDoctor_linear_serviceAddress, "field 'linearServiceAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_buyServicePackage, "field 'btnBuyServicePackage' and method 'onViewClicked'");
    target.btnBuyServicePackage = Utils.castView(view, R.id.seeDoctor_tv_buyServicePackage, "field 'btnBuyServicePackage'", TextView.class);
    btnBuyServicePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call throws, because the end of the first call nulls target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen view fields are nulled, so the activity holds no views after unbinding.
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorDesc = null;
    target.recyclerWork = null;
    target.tvAppTime = null;
    target.tvReChoosePatient = null;
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.titleBar = null;
    target.recyclerViewService = null;
    target.serviceAddress = null;
    target.tvServiceAddress = null;
    target.linearServiceAddress = null;
    target.btnBuyServicePackage = null;

    // Each listener holds the activity, so it is detached here to stop clicks being forwarded
    // after unbinding.
    tvUpdateDoctorView.setOnClickListener(null);
    tvUpdateDoctorView = null;
    tvReChoosePatientView.setOnClickListener(null);
    tvReChoosePatientView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    serviceAddressView.setOnClickListener(null);
    serviceAddressView = null;
    btnBuyServicePackageView.setOnClickListener(null);
    btnBuyServicePackageView = null;

    this.target = null;
  }
}
