/*
 * Binds ContinueSignActivity's annotated fields to the views under the given root by id, and sends
 * clicks on the doctor, more-packages and submit views to onViewClicked. Each lookup throws if the
 * view is missing or has the wrong type, naming the field in the message. unbind clears the fields
 * and click listeners and may run only once.
 */
package com.obtabex.healthtongliang.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class ContinueSignActivity_ViewBinding<T extends ContinueSignActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297491;

  private View view2131297538;

  private View view2131296594;

  @UiThread
  public ContinueSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given type.
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBarDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_starBar_DoctorStar, "field 'starBarDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorStar, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    // The view is found first and then cast, so the same object is stored in the field and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
    target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    view2131297491 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorTeam = Utils.findRequiredViewAsType(source, R.id.sign_tv_doctorTeam, "field 'tvDoctorTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tv_morePackage, "field 'tvMorePackage' and method 'onViewClicked'");
    target.tvMorePackage = Utils.castView(view, R.id.sign_tv_morePackage, "field 'tvMorePackage'", TextView.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.sign_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.continueSign_tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueSign_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.continueSign_tv_submit, "field 'tvSubmit'", TextView.class);
    view2131296594 = view;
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
    // A second unbind throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer holds views after unbinding.
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.starBarDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorSignNumber = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorTeam = null;
    target.tvMorePackage = null;
    target.recyclerViewService = null;
    target.loadingLayout = null;
    target.tvPrice = null;
    target.tvSubmit = null;

    // Detaching the listener stops the view from still reaching the activity through it.
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;

    this.target = null;
  }
}
