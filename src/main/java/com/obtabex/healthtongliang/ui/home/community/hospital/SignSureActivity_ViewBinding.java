/*
 * Binds SignSureActivity's view fields to the views in its layout and sends clicks on the submit
 * button and on the team row to onViewClicked. The constructor looks up each view by id and fails
 * when one is missing or has another type. unbind nulls every field and removes both click
 * listeners, and it can succeed only once.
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
import com.just.agentweb.AgentWebView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class SignSureActivity_ViewBinding<T extends SignSureActivity> implements Unbinder {
  /**
   * The bound Activity; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Submit button view, kept so that unbind can remove its click listener.
   */
  private View view2131297512;

  /**
   * Team row view, kept for the same reason.
   */
  private View view2131297518;

  @UiThread
  public SignSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBarDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_starBar_DoctorStar, "field 'starBarDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorStar, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    target.stvTime = Utils.findRequiredViewAsType(source, R.id.signSure_stv_time, "field 'stvTime'", SuperTextView.class);
    // The submit button is first looked up as a plain View, so that one reference can be cast for
    // the field, stored and given the listener.
    View view = Utils.findRequiredView(source, R.id.signSure_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.signSure_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131297512 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the rest to onViewClicked.
    // Both views share that method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.stvOrg = Utils.findRequiredViewAsType(source, R.id.signSure_stv_org, "field 'stvOrg'", SuperTextView.class);
    target.signSureStvServicePackage = Utils.findRequiredViewAsType(source, R.id.signSure_stv_servicePackage, "field 'signSureStvServicePackage'", SuperTextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.signSure_webview, "field 'webview'", AgentWebView.class);
    // The view variable is reused for the team row, which is bound the same way.
    view = Utils.findRequiredView(source, R.id.signSure_stv_team, "field 'stvTeam' and method 'onViewClicked'");
    target.stvTeam = Utils.castView(view, R.id.signSure_stv_team, "field 'stvTeam'", SuperTextView.class);
    view2131297518 = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.starBarDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorSignNumber = null;
    target.stvTime = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.stvOrg = null;
    target.signSureStvServicePackage = null;
    target.webview = null;
    target.stvTeam = null;

    // Listeners are removed from the kept views so that they no longer reference the Activity.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;

    this.target = null;
  }
}
