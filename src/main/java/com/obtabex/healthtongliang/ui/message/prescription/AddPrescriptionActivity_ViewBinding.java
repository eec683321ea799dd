/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type, and gives each
 * of the four clickable views a DebouncingOnClickListener that forwards to onViewClicked. Those
 * four views are also kept in fields so unbind can detach their listeners. unbind clears every
 * field and listener and then clears target, so a second call throws IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.message.prescription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.GridViewForScrollView;

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class AddPrescriptionActivity_ViewBinding<T extends AddPrescriptionActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener after the
   * target fields are cleared.
   */
  private View view2131296347;

  private View view2131296349;

  private View view2131296354;

  private View view2131296345;

  @UiThread
  public AddPrescriptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws, and the message names the field and
    // method given in this description.
    view = Utils.findRequiredView(source, R.id.addPrescription_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.addPrescription_iv_back, "field 'ivBack'", ImageView.class);
    view2131296347 = view;
    // Rapid repeated taps are collapsed, so onViewClicked is not run several times for one burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_title, "field 'tvTitle'", TextView.class);
    // The menu view gets a listener as well, although onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.addPrescription_tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.addPrescription_tv_menu, "field 'tvMenu'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPrescription_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
    target.tvReChoosePatient = Utils.castView(view, R.id.addPrescription_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addPrescription_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
    // The submit view is a TextView, so the cast is to TextView even though the field name
    // suggests a button.
    view = Utils.findRequiredView(source, R.id.addPrescription_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.addPrescription_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.addPrescription_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvReChoosePatient = null;
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.gridViewImage = null;
    target.btnSubmit = null;
    target.loadingLayout = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
