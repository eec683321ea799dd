/*
 * Binds the views of one ServicePackageAdapter row to its holder: six fields by plain typed
 * lookup, and two, the choose icon and the header row, that are also wired to the holder's
 * onViewClicked. Each lookup fails at bind time if its id is missing from the layout. unbind nulls
 * all eight fields, detaches both listeners and clears target, so it can succeed only once.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.widget.ListViewForScrollView;

public class ServicePackageAdapter$ViewHolder_ViewBinding<T extends ServicePackageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131297068;

  private View view2131297070;

  @UiThread
  public ServicePackageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_buyType, "field 'tvBuyType'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
    target.listViewSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, which is why the untyped lookup
    // plus castView is used here instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.item_servicePackage_iv_choose, "field 'ivChoose'", ImageView.class);
    view2131297068 = view;
    // A debounced listener: a click that arrives before the previous one is handled is ignored, so
    // a double tap cannot flip the choose state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_linear_sub, "field 'linearSub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_servicePackage_linear, "field 'linear' and method 'onViewClicked'");
    target.linear = Utils.castView(view, R.id.item_servicePackage_linear, "field 'linear'", LinearLayout.class);
    view2131297070 = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvBuyType = null;
    target.ivMore = null;
    target.listViewSub = null;
    target.tvPrice = null;
    target.ivChoose = null;
    target.linearSub = null;
    target.linear = null;

    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;

    this.target = null;
  }
}
