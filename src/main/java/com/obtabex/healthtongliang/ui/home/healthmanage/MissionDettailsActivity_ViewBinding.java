/*
 * Binds the views of the mission detail screen into a MissionDettailsActivity, or a subclass, and
 * sends clicks on three of them to the activity's onViewClicked(View). The constructor finds each
 * view under the given root by resource id, checks its class and stores it into the target's
 * field. unbind later nulls the same fields, removes the three listeners and drops the target. A
 * second unbind throws, because the first one leaves the target null.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class MissionDettailsActivity_ViewBinding<T extends MissionDettailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can remove its listener.
   * They are set only in the constructor.
   */
  private View view2131297400;

  private View view2131297401;

  private View view2131297402;

  @UiThread
  public MissionDettailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so that the raw found view can be cast into its typed field
    // and also given a listener.
    View view;
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeAndType = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_timeAndType, "field 'tvTimeAndType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_content, "field 'tvContent'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.reportDetails_recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.reportDetails_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvImageTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_imgTag, "field 'tvImageTag'", TextView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.reportDetails_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    target.tvDoctorContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorContent, "field 'tvDoctorContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reportDetails_btn_cellDoctor, "field 'btnCellDoctor' and method 'onViewClicked'");
    target.btnCellDoctor = Utils.castView(view, R.id.reportDetails_btn_cellDoctor, "field 'btnCellDoctor'", LinearLayout.class);
    view2131297400 = view;
    // The debouncing listener collapses rapid repeated taps into one call. All three buttons share
    // onViewClicked, so the activity tells them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetails_btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.reportDetails_btn_finish, "field 'btnFinish'", LinearLayout.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearDoctorTask = Utils.findRequiredViewAsType(source, R.id.linear_doctorTask, "field 'linearDoctorTask'", LinearLayout.class);
    target.linearBtn = Utils.findRequiredViewAsType(source, R.id.linear_btn, "field 'linearBtn'", LinearLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_taskStatus, "field 'tvTaskStatus'", TextView.class);
    // The pay button is cast to TextView, not LinearLayout like the other two clickable views, so
    // its field type must stay TextView.
    view = Utils.findRequiredView(source, R.id.reportDetails_btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.reportDetails_btn_pay, "field 'btnPay'", TextView.class);
    view2131297402 = view;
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
    // The target is nulled at the end of this method, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.tvTitle = null;
    target.tvTimeAndType = null;
    target.tvContent = null;
    target.recyclerImg = null;
    target.loadingLayout = null;
    target.tvImageTag = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorDesc = null;
    target.tvDoctorContent = null;
    target.btnCellDoctor = null;
    target.btnFinish = null;
    target.linearDoctorTask = null;
    target.linearBtn = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.mParent = null;
    target.tvTaskStatus = null;
    target.btnPay = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // anonymous listeners that still hold the target.
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;

    this.target = null;
  }
}
