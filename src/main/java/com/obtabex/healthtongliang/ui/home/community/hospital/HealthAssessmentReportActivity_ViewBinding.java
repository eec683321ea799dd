/*
 * Connects HealthAssessmentReportActivity to its layout. The constructor finds each view by id in
 * source, casts it to its field's type and stores it on the target. It also attaches debounced
 * click listeners that forward to onViewClicked for the doctor phone row, the doctor home button
 * and the chat button. unbind undoes this by nulling every field and removing the three listeners,
 * and it can succeed only once per binding.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.just.agentweb.AgentWebView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class HealthAssessmentReportActivity_ViewBinding<T extends HealthAssessmentReportActivity> implements Unbinder {
  /**
   * Kept until unbind; once it is null, the bindings count as cleared.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131296420;

  private View view2131296415;

  private View view2131296414;

  @UiThread
  public HealthAssessmentReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup checks the view's id and type, and the quoted description names the
    // field if the lookup fails.
    target.fluidLayoutSymptom = Utils.findRequiredViewAsType(source, R.id.assessmentReport_symptom_fluidLayout, "field 'fluidLayoutSymptom'", FluidLayout.class);
    target.tvAssessmentInfo = Utils.findRequiredViewAsType(source, R.id.assessmentReport_assessmentInfo_tv, "field 'tvAssessmentInfo'", TextView.class);
    target.fluidLayoutPackage = Utils.findRequiredViewAsType(source, R.id.assessmentReport_package_fluidLayout, "field 'fluidLayoutPackage'", FluidLayout.class);
    target.stvSignInfoTime = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_time, "field 'stvSignInfoTime'", SuperTextView.class);
    target.stvSignInfoPlace = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_place, "field 'stvSignInfoPlace'", SuperTextView.class);
    target.stvSignInfoOrg = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_org, "field 'stvSignInfoOrg'", SuperTextView.class);
    target.stvSignInfoDoctorName = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_doctorName, "field 'stvSignInfoDoctorName'", SuperTextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.assessmentReport_signInfo_stv_doctorPhone, "field 'stvSignInfoDoctorPhone' and method 'onViewClicked'");
    target.stvSignInfoDoctorPhone = Utils.castView(view, R.id.assessmentReport_signInfo_stv_doctorPhone, "field 'stvSignInfoDoctorPhone'", SuperTextView.class);
    view2131296420 = view;
    // The debouncing listener filters out rapid repeated clicks, and all three listeners call the
    // same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assessmentReport_doctorHome_btn, "field 'btnDoctorHome' and method 'onViewClicked'");
    target.btnDoctorHome = Utils.castView(view, R.id.assessmentReport_doctorHome_btn, "field 'btnDoctorHome'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assessmentReport_chat_btn, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.assessmentReport_chat_btn, "field 'btnChat'", TextView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.assessmentReport_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPackageIntro = Utils.findRequiredViewAsType(source, R.id.assessmentReport_package_intro, "field 'tvPackageIntro'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AgentWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.fluidLayoutSymptom = null;
    target.tvAssessmentInfo = null;
    target.fluidLayoutPackage = null;
    target.stvSignInfoTime = null;
    target.stvSignInfoPlace = null;
    target.stvSignInfoOrg = null;
    target.stvSignInfoDoctorName = null;
    target.stvSignInfoDoctorPhone = null;
    target.btnDoctorHome = null;
    target.btnChat = null;
    target.loadingLayout = null;
    target.tvPackageIntro = null;
    target.webView = null;

    // Listeners are removed before the stored views are released, so the views no longer call back
    // into the target.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;

    this.target = null;
  }
}
