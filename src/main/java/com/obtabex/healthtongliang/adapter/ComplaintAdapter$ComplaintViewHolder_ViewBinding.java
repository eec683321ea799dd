/*
 * Binds the eight view fields of a complaint row's holder and wires both arrow images to the
 * holder's onViewClicked. The constructor finds each view by id. For the two arrows it also keeps
 * the raw view in a field, so unbind can remove their click listeners before it nulls the holder's
 * fields. Both listeners are ButterKnife debouncing listeners that call into the same method,
 * which tells the arrows apart by view id.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class ComplaintAdapter$ComplaintViewHolder_ViewBinding<T extends ComplaintAdapter.ComplaintViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this arrow's listener; a second field does the same for the
   * other arrow.
   */
  private View view2131296959;

  private View view2131296960;

  @UiThread
  public ComplaintAdapter$ComplaintViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvProcessingStatus = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_status, "field 'tvProcessingStatus'", TextView.class);
    target.tvProcessingPerson = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_person, "field 'tvProcessingPerson'", TextView.class);
    target.tvProcessingTime = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_time, "field 'tvProcessingTime'", TextView.class);
    target.tvComplaintContent = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_complaint_content, "field 'tvComplaintContent'", TextView.class);
    target.tvProcessingPersonOpinion = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_person_opinion, "field 'tvProcessingPersonOpinion'", TextView.class);
    // The view is found first and then cast, because the same view serves both a field and the
    // click method; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.itemComplaint_btn_complaint_content_more, "field 'btnComplaintContentMore' and method 'onViewClicked'");
    target.btnComplaintContentMore = Utils.castView(view, R.id.itemComplaint_btn_complaint_content_more, "field 'btnComplaintContentMore'", ImageView.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both arrows route here, and onViewClicked switches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second arrow after the first has been stored.
    view = Utils.findRequiredView(source, R.id.itemComplaint_btn_processing_person_opinion_more, "field 'btnProcessingPersonOpinionMore' and method 'onViewClicked'");
    target.btnProcessingPersonOpinionMore = Utils.castView(view, R.id.itemComplaint_btn_processing_person_opinion_more, "field 'btnProcessingPersonOpinionMore'", ImageView.class);
    view2131296960 = view;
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
    T target = this.target;
    // Clearing twice throws, so this binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDoctor = null;
    target.tvProcessingStatus = null;
    target.tvProcessingPerson = null;
    target.tvProcessingTime = null;
    target.tvComplaintContent = null;
    target.tvProcessingPersonOpinion = null;
    target.btnComplaintContentMore = null;
    target.btnProcessingPersonOpinionMore = null;

    // Listeners are removed so the views no longer call into the holder once it is released.
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;

    this.target = null;
  }
}
