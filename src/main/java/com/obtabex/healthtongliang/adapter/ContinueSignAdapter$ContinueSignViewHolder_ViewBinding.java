/*
 * Wires one continue-sign row's views into its view holder and later undoes that wiring. The
 * constructor looks up seven required views in the row layout and stores them in the holder's
 * fields. Four of them (name, arrow, delete, details) also get a debouncing click listener that
 * forwards to the holder's onViewClicked. unbind clears the fields and those listeners, and can
 * run only once per binding.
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
import com.obtabex.healthtongliang.widget.ListViewForScrollView;

public class ContinueSignAdapter$ContinueSignViewHolder_ViewBinding<T extends ContinueSignAdapter.ContinueSignViewHolder> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are also kept here, apart from the holder's fields, so unbind can
   * still remove their listeners after the holder fields are nulled.
   */
  private View tvNameView;

  private View ivMoreView;

  private View tvDeleteView;

  private View tvDetailsView;

  @UiThread
  public ContinueSignAdapter$ContinueSignViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the row layout, findRequiredView fails with an error naming this
    // field and method, so a renamed id breaks binding at construction rather than later.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap toggles or removes only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listeners; they only display data.
    target.listViewSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_servicePackage_tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.item_servicePackage_tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_servicePackage_tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.item_servicePackage_tv_details, "field 'tvDetails'", TextView.class);
    tvDetailsView = view;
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
    // A second unbind call lands here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivMore = null;
    target.listViewSub = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvDelete = null;
    target.tvDetails = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the holder.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;

    this.target = null;
  }
}
