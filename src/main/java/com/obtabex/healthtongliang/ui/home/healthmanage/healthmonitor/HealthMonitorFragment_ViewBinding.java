/*
 * Connects HealthMonitorFragment to seven TextView buttons, one per measurement kind. For each,
 * the constructor finds the view by id, casts it, and stores it both in a fragment field and in a
 * private field here. It then attaches a debouncing listener that calls the fragment's single
 * onViewClicked with the clicked view. unbind works in three stages: it nulls the fragment fields,
 * strips every listener, and finally drops the fragment reference. It may be called only once per
 * binding.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Wires HealthMonitorFragment's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class HealthMonitorFragment_ViewBinding<T extends HealthMonitorFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. unbind uses its nullness to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each holds the same view as the matching fragment field. They exist so listeners can still be
   * removed after unbind has nulled the fragment's fields.
   */
  private View viewHealthMonitorBtnBloodPressure;
  private View viewHealthMonitorBtnBloodSugar;
  private View viewHealthMonitorBtnWeight;
  private View viewHealthMonitorBtnBloodOxygen;
  private View viewHealthMonitorBtnElectrocardiogram;
  private View viewHealthMonitorBtnStepNumber;
  private View viewHealthMonitorBtnTemperature;

  @UiThread
  public HealthMonitorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing under source. castView
    // then throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_bloodPressure, "field 'btnBloodPressure' and method 'onViewClicked'");
    target.btnBloodPressure = Utils.castView(view, R.id.healthMonitor_btn_bloodPressure, "field 'btnBloodPressure'", TextView.class);
    viewHealthMonitorBtnBloodPressure = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven buttons land in this one method, which has to tell them apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_bloodSugar, "field 'btnBloodSugar' and method 'onViewClicked'");
    target.btnBloodSugar = Utils.castView(view, R.id.healthMonitor_btn_bloodSugar, "field 'btnBloodSugar'", TextView.class);
    viewHealthMonitorBtnBloodSugar = view;
    // The debounce flag in DebouncingOnClickListener is shared by every listener of that kind, not
    // kept per button. Tapping two buttons in quick succession runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_weight, "field 'btnWeight' and method 'onViewClicked'");
    target.btnWeight = Utils.castView(view, R.id.healthMonitor_btn_weight, "field 'btnWeight'", TextView.class);
    viewHealthMonitorBtnWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_bloodOxygen, "field 'btnBloodOxygen' and method 'onViewClicked'");
    target.btnBloodOxygen = Utils.castView(view, R.id.healthMonitor_btn_bloodOxygen, "field 'btnBloodOxygen'", TextView.class);
    viewHealthMonitorBtnBloodOxygen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_electrocardiogram, "field 'btnElectrocardiogram' and method 'onViewClicked'");
    target.btnElectrocardiogram = Utils.castView(view, R.id.healthMonitor_btn_electrocardiogram, "field 'btnElectrocardiogram'", TextView.class);
    viewHealthMonitorBtnElectrocardiogram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_stepNumber, "field 'btnStepNumber' and method 'onViewClicked'");
    target.btnStepNumber = Utils.castView(view, R.id.healthMonitor_btn_stepNumber, "field 'btnStepNumber'", TextView.class);
    viewHealthMonitorBtnStepNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each button. Adding a button means a
    // new private field here plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_temperature, "field 'btnTemperature' and method 'onViewClicked'");
    target.btnTemperature = Utils.castView(view, R.id.healthMonitor_btn_temperature, "field 'btnTemperature'", TextView.class);
    viewHealthMonitorBtnTemperature = view;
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
    // Throws on a second call before any of the already-nulled private fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first. The views stay reachable through the private fields for
    // the listener removal that follows.
    target.btnBloodPressure = null;
    target.btnBloodSugar = null;
    target.btnWeight = null;
    target.btnBloodOxygen = null;
    target.btnElectrocardiogram = null;
    target.btnStepNumber = null;
    target.btnTemperature = null;

    // Removing each listener breaks the view-to-fragment link made by the captured target before
    // the stored view reference is dropped.
    viewHealthMonitorBtnBloodPressure.setOnClickListener(null);
    viewHealthMonitorBtnBloodPressure = null;
    viewHealthMonitorBtnBloodSugar.setOnClickListener(null);
    viewHealthMonitorBtnBloodSugar = null;
    viewHealthMonitorBtnWeight.setOnClickListener(null);
    viewHealthMonitorBtnWeight = null;
    viewHealthMonitorBtnBloodOxygen.setOnClickListener(null);
    viewHealthMonitorBtnBloodOxygen = null;
    viewHealthMonitorBtnElectrocardiogram.setOnClickListener(null);
    viewHealthMonitorBtnElectrocardiogram = null;
    viewHealthMonitorBtnStepNumber.setOnClickListener(null);
    viewHealthMonitorBtnStepNumber = null;
    viewHealthMonitorBtnTemperature.setOnClickListener(null);
    viewHealthMonitorBtnTemperature = null;

    // From here on any further unbind throws IllegalStateException.
    this.target = null;
  }
}
