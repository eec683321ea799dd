/*
 * Binds the home screen's views to a HomeFragment instance and sends their clicks back to it,
 * following ButterKnife's Unbinder contract. The constructor finds each view by resource id inside
 * the inflated source view and checks it against the declared widget type. It then stores the view
 * in the target's field. Thirteen of those views also get a debouncing click listener that
 * forwards to the target's single onViewClicked(View). unbind() undoes this: it clears the
 * target's fields, detaches every listener and drops the target, after which the instance cannot
 * be used again.
 */
package com.obtabex.healthtongliang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.MarqueeTextView;

/**
 * Generic over T so a subclass of HomeFragment can use the same binder. Because the fields are
 * assigned directly, every bound field on HomeFragment must be reachable from this package, which
 * means none of them can be private.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind() sets it back to
   * null, and that null is how a second unbind() is detected.
   */
  protected T target;

  /**
   * Each View field from here down holds one clickable view so that unbind() can remove its
   * listener. They are kept here rather than read back from the target because unbind() nulls the
   * target's fields first, and the community dynamics view has no target field at all.
   */
  private View bgaBannerView;

  private View btnConsultView;

  private View btnAppointmentView;

  private View btnHealthRecordView;

  private View btnHealthManagementView;

  private View btnHealthPlanView;

  private View btnPaymentView;

  private View tvMarqueeView;

  private View linearDoctorView;

  private View tvCommunityDynamicsView;

  private View tvViewAllView;

  private View myIvErweimaView;

  private View myIvSaoyisaoView;

  /**
   * source must be the root of the inflated layout that contains every listed id. If an id is
   * missing, or a view has an unexpected class, the Utils lookup throws IllegalStateException
   * using the quoted description. Binding then stops at that view, and fields assigned before it
   * stay set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so the same instance is cast
    // into the field, kept in the matching View field and given the listener.
    View view;
    // The quoted string is used only for the error message when the id is absent. It names both
    // the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.home_bgaBanner, "field 'bgaBanner' and method 'onViewClicked'");
    // castView checks the found view against BGABanner and throws if it is another type. A change
    // to the widget class in the layout therefore fails here at bind time rather than later in the
    // fragment.
    target.bgaBanner = Utils.castView(view, R.id.home_bgaBanner, "field 'bgaBanner'", BGABanner.class);
    bgaBannerView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks and calls doClick only for the
    // clicks it accepts. A quick double tap therefore reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same onViewClicked and pass the clicked view as p0. The
        // fragment tells the sources apart by that view, for example when p0.getId() equals
        // R.id.home_btn_consult.
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated, with no click handling, use findRequiredViewAsType. It
    // does the lookup and the type check in one call and keeps no local reference to the view.
    target.ivConsult = Utils.findRequiredViewAsType(source, R.id.home_iv_consult, "field 'ivConsult'", ImageView.class);
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.home_tv_consult, "field 'tvConsult'", TextView.class);
    target.tvConsultRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_consult_remark, "field 'tvConsultRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_consult, "field 'btnConsult' and method 'onViewClicked'");
    target.btnConsult = Utils.castView(view, R.id.home_btn_consult, "field 'btnConsult'", LinearLayout.class);
    btnConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAppointment = Utils.findRequiredViewAsType(source, R.id.home_iv_appointment, "field 'ivAppointment'", ImageView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.home_tv_appointment, "field 'tvAppointment'", TextView.class);
    target.tvAppointmentRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_appointment_remark, "field 'tvAppointmentRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_appointment, "field 'btnAppointment' and method 'onViewClicked'");
    target.btnAppointment = Utils.castView(view, R.id.home_btn_appointment, "field 'btnAppointment'", LinearLayout.class);
    btnAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHealthRecord = Utils.findRequiredViewAsType(source, R.id.home_iv_healthRecord, "field 'ivHealthRecord'", ImageView.class);
    target.tvHealthRecord = Utils.findRequiredViewAsType(source, R.id.home_tv_healthRecord, "field 'tvHealthRecord'", TextView.class);
    target.tvHealthRecordRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_healthRecord_remark, "field 'tvHealthRecordRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_healthRecord, "field 'btnHealthRecord' and method 'onViewClicked'");
    target.btnHealthRecord = Utils.castView(view, R.id.home_btn_healthRecord, "field 'btnHealthRecord'", LinearLayout.class);
    btnHealthRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHealthManagement = Utils.findRequiredViewAsType(source, R.id.home_iv_healthManagement, "field 'ivHealthManagement'", ImageView.class);
    target.tvHealthManagement = Utils.findRequiredViewAsType(source, R.id.home_tv_healthManagement, "field 'tvHealthManagement'", TextView.class);
    target.tvHealthManagementRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_healthManagement_remark, "field 'tvHealthManagementRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_healthManagement, "field 'btnHealthManagement' and method 'onViewClicked'");
    target.btnHealthManagement = Utils.castView(view, R.id.home_btn_healthManagement, "field 'btnHealthManagement'", LinearLayout.class);
    btnHealthManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHealthPlan = Utils.findRequiredViewAsType(source, R.id.home_iv_healthPlan, "field 'ivHealthPlan'", ImageView.class);
    target.tvHealthPlan = Utils.findRequiredViewAsType(source, R.id.home_tv_healthPlan, "field 'tvHealthPlan'", TextView.class);
    target.tvHealthPlanRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_healthPlan_remark, "field 'tvHealthPlanRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_healthPlan, "field 'btnHealthPlan' and method 'onViewClicked'");
    target.btnHealthPlan = Utils.castView(view, R.id.home_btn_healthPlan, "field 'btnHealthPlan'", LinearLayout.class);
    btnHealthPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.home_iv_payment, "field 'ivPayment'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.home_tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPaymentRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_payment_remark, "field 'tvPaymentRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_payment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.home_btn_payment, "field 'btnPayment'", LinearLayout.class);
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field with no listener, separately from btnHealthPlan and btnPayment, whose
    // clicks are bound above.
    target.linearHealthPlanAndPayment = Utils.findRequiredViewAsType(source, R.id.home_linear_healthPlanAndPayment, "field 'linearHealthPlanAndPayment'", LinearLayout.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'tvDoctorType'", TextView.class);
    target.sbDoctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_star, "field 'sbDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_star, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_number, "field 'tvDoctorNumber'", TextView.class);
    target.fluidLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'fluidLayoutDoctor'", FluidLayout.class);
    // The marquee text is a MarqueeTextView from the app's own widget package. It is both stored
    // in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.home_tv_marquee, "field 'tvMarquee' and method 'onViewClicked'");
    target.tvMarquee = Utils.castView(view, R.id.home_tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    tvMarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_linear_doctor, "field 'linearDoctor' and method 'onViewClicked'");
    target.linearDoctor = Utils.castView(view, R.id.home_linear_doctor, "field 'linearDoctor'", LinearLayout.class);
    linearDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binder only looks up the EasyRecyclerView fields here and easyRecyclerView below; it
    // sets no adapter or layout manager on them.
    target.recyclerRecommendedPackage = Utils.findRequiredViewAsType(source, R.id.home_easyRecyclerView_recommendedPackage, "field 'recyclerRecommendedPackage'", EasyRecyclerView.class);
    target.linearRecommendedPackage = Utils.findRequiredViewAsType(source, R.id.home_linear_recommendedPackage, "field 'linearRecommendedPackage'", LinearLayout.class);
    target.tvHealthScheduleTitle = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_title, "field 'tvHealthScheduleTitle'", TextView.class);
    target.recyclerHealthSchedule = Utils.findRequiredViewAsType(source, R.id.home_recycler_healthSchedule, "field 'recyclerHealthSchedule'", EasyRecyclerView.class);
    target.tvHealthScheduleName = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_name, "field 'tvHealthScheduleName'", TextView.class);
    target.tvHealthScheduleState = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_state, "field 'tvHealthScheduleState'", TextView.class);
    target.tvHealthScheduleRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_remark, "field 'tvHealthScheduleRemark'", TextView.class);
    target.linearHealthSchedule = Utils.findRequiredViewAsType(source, R.id.home_linear_healthSchedule, "field 'linearHealthSchedule'", LinearLayout.class);
    // Only a click is bound for home_tv_communityDynamics, since no target field receives it.
    // tvCommunityDynamicsView is the only reference kept to it, and unbind() needs that reference
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.home_tv_communityDynamics, "method 'onViewClicked'");
    tvCommunityDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv_viewAll, "field 'tvViewAll' and method 'onViewClicked'");
    target.tvViewAll = Utils.castView(view, R.id.home_tv_viewAll, "field 'tvViewAll'", TextView.class);
    tvViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.easyRecyclerView and the two my_iv ids below have no home_ prefix, yet they are still
    // looked up inside the same source. They must therefore be present in the fragment's layout as
    // well, or binding throws.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_iv_erweima, "field 'myIvErweima' and method 'onViewClicked'");
    target.myIvErweima = Utils.castView(view, R.id.my_iv_erweima, "field 'myIvErweima'", ImageView.class);
    myIvErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv_saoyisao, "field 'myIvSaoyisao' and method 'onViewClicked'");
    target.myIvSaoyisao = Utils.castView(view, R.id.my_iv_saoyisao, "field 'myIvSaoyisao'", ImageView.class);
    myIvSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others, so the order only decides how far binding gets
    // before a throw from a missing view.
    target.linearCommunityDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.home_linear_communityDynamicsTitle, "field 'linearCommunityDynamicsTitle'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(). The first call ends by nulling this.target, so a repeated
    // call throws here instead of reaching View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the fragment no longer holds views from a hierarchy that has been
    // torn down. Any later use of these fields then fails at once with a NullPointerException
    // rather than touching stale views.
    target.bgaBanner = null;
    target.ivConsult = null;
    target.tvConsult = null;
    target.tvConsultRemark = null;
    target.btnConsult = null;
    target.ivAppointment = null;
    target.tvAppointment = null;
    target.tvAppointmentRemark = null;
    target.btnAppointment = null;
    target.ivHealthRecord = null;
    target.tvHealthRecord = null;
    target.tvHealthRecordRemark = null;
    target.btnHealthRecord = null;
    target.ivHealthManagement = null;
    target.tvHealthManagement = null;
    target.tvHealthManagementRemark = null;
    target.btnHealthManagement = null;
    target.ivHealthPlan = null;
    target.tvHealthPlan = null;
    target.tvHealthPlanRemark = null;
    target.btnHealthPlan = null;
    target.ivPayment = null;
    target.tvPayment = null;
    target.tvPaymentRemark = null;
    target.btnPayment = null;
    target.linearHealthPlanAndPayment = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorType = null;
    target.sbDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorNumber = null;
    target.fluidLayoutDoctor = null;
    target.tvMarquee = null;
    target.linearDoctor = null;
    target.recyclerRecommendedPackage = null;
    target.linearRecommendedPackage = null;
    target.tvHealthScheduleTitle = null;
    target.recyclerHealthSchedule = null;
    target.tvHealthScheduleName = null;
    target.tvHealthScheduleState = null;
    target.tvHealthScheduleRemark = null;
    target.linearHealthSchedule = null;
    target.tvViewAll = null;
    target.easyRecyclerView = null;
    target.myIvErweima = null;
    target.myIvSaoyisao = null;
    target.linearCommunityDynamicsTitle = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed from the views themselves because each anonymous listener captures
    // target. Without this step, a view that outlives the binding would keep the fragment
    // reachable and could still call onViewClicked.
    bgaBannerView.setOnClickListener(null);
    bgaBannerView = null;
    btnConsultView.setOnClickListener(null);
    btnConsultView = null;
    btnAppointmentView.setOnClickListener(null);
    btnAppointmentView = null;
    btnHealthRecordView.setOnClickListener(null);
    btnHealthRecordView = null;
    btnHealthManagementView.setOnClickListener(null);
    btnHealthManagementView = null;
    btnHealthPlanView.setOnClickListener(null);
    btnHealthPlanView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
    tvMarqueeView.setOnClickListener(null);
    tvMarqueeView = null;
    linearDoctorView.setOnClickListener(null);
    linearDoctorView = null;
    tvCommunityDynamicsView.setOnClickListener(null);
    tvCommunityDynamicsView = null;
    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
    myIvErweimaView.setOnClickListener(null);
    myIvErweimaView = null;
    myIvSaoyisaoView.setOnClickListener(null);
    myIvSaoyisaoView = null;

    // Cleared last, so the null check above marks the binding as spent only after every field and
    // listener has been released.
    this.target = null;
  }
}
