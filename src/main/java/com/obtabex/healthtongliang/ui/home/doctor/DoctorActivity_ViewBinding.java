/*
 * Connects the DoctorActivity screen layout to the activity. The constructor looks up twenty views
 * by id in the given source view and stores them in the activity's fields. For eight of those
 * views it also installs a click listener, and every one of these listeners forwards the click to
 * the activity's single onViewClicked method. The private fields keep those eight clickable views
 * so their listeners can be removed later. unbind reverses the work: it clears the activity's
 * fields, detaches the listeners and drops the target, and it may run only once.
 */
package com.obtabex.healthtongliang.ui.home.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.MarqueeTextView;

public class DoctorActivity_ViewBinding<T extends DoctorActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these private fields keeps a clickable view after unbind has nulled the matching
   * activity field, so its listener can still be detached.
   */
  private View ivComplaintView;

  private View ivDoctorPhoneView;

  private View ivDoctorAddressView;

  private View tvMarqueeView;

  private View tvDoctorDescShowMoreView;

  private View btnDoctorMoreView;

  private View btnSubmitView;

  private View btnChatView;

  /**
   * Must run on the UI thread after the layout that holds every id below has been inflated into
   * source; any one missing view aborts the whole binding.
   */
  @UiThread
  public DoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is absent; castView
    // then checks that the view really is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.doctor_iv_complaint, "field 'ivComplaint' and method 'onViewClicked'");
    target.ivComplaint = Utils.castView(view, R.id.doctor_iv_complaint, "field 'ivComplaint'", ImageView.class);
    ivComplaintView = view;
    // The debouncing listener drops rapid repeat clicks. Because all eight listeners call the same
    // onViewClicked, that method has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_iv_doctorPhone, "field 'ivDoctorPhone' and method 'onViewClicked'");
    target.ivDoctorPhone = Utils.castView(view, R.id.doctor_iv_doctorPhone, "field 'ivDoctorPhone'", ImageView.class);
    ivDoctorPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_iv_doctorAddress, "field 'ivDoctorAddress' and method 'onViewClicked'");
    target.ivDoctorAddress = Utils.castView(view, R.id.doctor_iv_doctorAddress, "field 'ivDoctorAddress'", ImageView.class);
    ivDoctorAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on receive no click listener, so lookup and cast happen in one call and
    // no private copy is kept.
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.doctor_starBar, "field 'starBar'", StarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.doctor_tv_star, "field 'tvStar'", TextView.class);
    target.tvinfo = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorInfo, "field 'tvinfo'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    target.tvDoctorReplyNumber = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorReplyNumber, "field 'tvDoctorReplyNumber'", TextView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.doctor_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    // The marquee text is clickable as well, so it is kept in tvMarqueeView even though the
    // activity field is named marqueeView.
    view = Utils.findRequiredView(source, R.id.doctor_tv_marquee, "field 'marqueeView' and method 'onViewClicked'");
    target.marqueeView = Utils.castView(view, R.id.doctor_tv_marquee, "field 'marqueeView'", MarqueeTextView.class);
    tvMarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctor_tv_doctorDescShowMore, "field 'tvDoctorDescShowMore' and method 'onViewClicked'");
    target.tvDoctorDescShowMore = Utils.castView(view, R.id.doctor_tv_doctorDescShowMore, "field 'tvDoctorDescShowMore'", TextView.class);
    tvDoctorDescShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.doctor_titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.doctor_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doctor_btn_doctorMore, "field 'btnDoctorMore' and method 'onViewClicked'");
    target.btnDoctorMore = Utils.castView(view, R.id.doctor_btn_doctorMore, "field 'btnDoctorMore'", ImageView.class);
    btnDoctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_tv_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.doctor_tv_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.doctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.doctor_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.doctor_tv_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.doctor_tv_chat, "field 'btnChat'", TextView.class);
    btnChatView = view;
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
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivComplaint = null;
    target.ivDoctorPhone = null;
    target.ivDoctorAddress = null;
    target.tvDoctorName = null;
    target.starBar = null;
    target.tvStar = null;
    target.tvinfo = null;
    target.tvDoctorSignNumber = null;
    target.tvDoctorReplyNumber = null;
    target.ivDoctorHead = null;
    target.marqueeView = null;
    target.tvDoctorDesc = null;
    target.tvDoctorDescShowMore = null;
    target.titleBar = null;
    target.recyclerDoctor = null;
    target.btnDoctorMore = null;
    target.btnSubmit = null;
    target.recyclerWork = null;
    target.loadingLayout = null;
    target.btnChat = null;

    // Listeners are removed through the private copies because the activity's fields were nulled
    // above; this lets the views stop holding the activity through their listeners.
    ivComplaintView.setOnClickListener(null);
    ivComplaintView = null;
    ivDoctorPhoneView.setOnClickListener(null);
    ivDoctorPhoneView = null;
    ivDoctorAddressView.setOnClickListener(null);
    ivDoctorAddressView = null;
    tvMarqueeView.setOnClickListener(null);
    tvMarqueeView = null;
    tvDoctorDescShowMoreView.setOnClickListener(null);
    tvDoctorDescShowMoreView = null;
    btnDoctorMoreView.setOnClickListener(null);
    btnDoctorMoreView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;

    // Clearing target last makes any later call to unbind fail at the check above.
    this.target = null;
  }
}
