/*
 * Connects AddFamilyActivity's annotated fields to views in the inflated layout and routes clicks
 * on the sex label, scan label and relation row to onViewClicked. The constructor looks each view
 * up by id and fails if one is missing or of the wrong type. It keeps the three clickable views so
 * that unbind can detach their listeners later; unbind may run only once.
 */
package com.obtabex.healthtongliang.ui.my.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class AddFamilyActivity_ViewBinding<T extends AddFamilyActivity> implements Unbinder {
  protected T target;

  private View sexView;

  private View scanCardView;

  private View relationView;

  @UiThread
  public AddFamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws naming the field when the id is absent or the view has another type, so a
    // layout change shows up at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addFamily_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.addFamily_tv_relation, "field 'tvRelation'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.addFamily_et_name, "field 'etName'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamily_tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.addFamily_tv_sex, "field 'tvSex'", TextView.class);
    sexView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.addFamily_et_cardNumber, "field 'etCardNumber'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamily_tv_scanCard, "field 'tvScanCard' and method 'onViewClicked'");
    target.tvScanCard = Utils.castView(view, R.id.addFamily_tv_scanCard, "field 'tvScanCard'", TextView.class);
    scanCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamily_linear_relation, "field 'linearRelation' and method 'onViewClicked'");
    target.linearRelation = Utils.castView(view, R.id.addFamily_linear_relation, "field 'linearRelation'", LinearLayout.class);
    relationView = view;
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
    // target doubles as the bound flag. It is cleared first, so a second unbind throws rather than
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRelation = null;
    target.etName = null;
    target.tvSex = null;
    target.etCardNumber = null;
    target.tvScanCard = null;
    target.linearRelation = null;

    // Listeners are removed from the kept views so they no longer hold the activity through
    // target.
    sexView.setOnClickListener(null);
    sexView = null;
    scanCardView.setOnClickListener(null);
    scanCardView = null;
    relationView.setOnClickListener(null);
    relationView = null;
  }
}
