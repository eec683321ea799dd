/*
 * Connects SignDoctorHeader's fields to the views inside its inflated header and sends clicks on
 * the marquee and on the doctor row to the header's onViewClicked. The constructor fills ten
 * fields and attaches two listeners. unbind nulls the fields, removes both listeners and drops the
 * target, and it may run once only.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.MarqueeTextView;

public class SignDoctorHeader_ViewBinding<T extends SignDoctorHeader> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value makes a second unbind throw.
   */
  protected T target;

  /**
   * Keeps the marquee view so unbind can detach its listener after the target field is nulled.
   */
  private View view2131296888;

  /**
   * Keeps the doctor row view for the same reason.
   */
  private View view2131296866;

  @UiThread
  public SignDoctorHeader_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here throws if the id is missing from source or has the wrong type, so
    // view_sign_doctor must contain all ten ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'tvType'", TextView.class);
    target.doctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_star, "field 'doctorStar'", StarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_star, "field 'tvStar'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_number, "field 'tvNumber'", TextView.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'fluidLayout'", FluidLayout.class);
    // The marquee is fetched as View and then cast to MarqueeTextView, so one reference serves as
    // the field, the holder and the click source.
    view = Utils.findRequiredView(source, R.id.home_tv_marquee, "field 'tvMarquee' and method 'onViewClicked'");
    target.tvMarquee = Utils.castView(view, R.id.home_tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_linear_doctor, "field 'homeLinearDoctor' and method 'onViewClicked'");
    target.homeLinearDoctor = Utils.castView(view, R.id.home_linear_doctor, "field 'homeLinearDoctor'", LinearLayout.class);
    view2131296866 = view;
    // Both listeners call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeLinearDoctorInfo = Utils.findRequiredViewAsType(source, R.id.home_linear_doctorInfo, "field 'homeLinearDoctorInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it can touch the holder fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvType = null;
    target.doctorStar = null;
    target.tvStar = null;
    target.tvNumber = null;
    target.fluidLayout = null;
    target.tvMarquee = null;
    target.homeLinearDoctor = null;
    target.homeLinearDoctorInfo = null;

    // Detaching the listeners releases the header that they capture.
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;

    this.target = null;
  }
}
