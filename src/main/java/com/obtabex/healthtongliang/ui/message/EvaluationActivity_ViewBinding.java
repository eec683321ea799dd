/*
 * Binds the views of an EvaluationActivity layout to the activity's fields and wires the submit
 * button to the activity's onViewClicked; unbind undoes both. Each lookup in the constructor
 * throws, naming the field, if the id is missing or the view has the wrong type, so the layout
 * must contain all six ids. unbind may run only once after construction.
 */
package com.obtabex.healthtongliang.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null after unbinding, which marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * Held apart from target.btnSubmit because unbind nulls that field first and still needs the
   * view to detach its listener.
   */
  private View btnSubmitClickView;

  @UiThread
  public EvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.evaluation_et_content, "field 'etContent'", EditText.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.evaluation_star, "field 'star'", StarBar.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_fluidLayout, "field 'fluidLayout'", FluidLayout.class);
    // A single lookup serves both the field and the click handler, so a missing view reports both
    // uses in its error text.
    View view = Utils.findRequiredView(source, R.id.evaluation_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.evaluation_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.etContent = null;
    target.star = null;
    target.fluidLayout = null;
    target.btnSubmit = null;
    target.loadingLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;

    this.target = null;
  }
}
