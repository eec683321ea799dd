/*
 * Binds the views of one ReservationServicePackageAdapter row to its holder's fields, and sends
 * clicks on the name text, the more icon and the remaining-days text to the holder's
 * onViewClicked. The constructor does all lookups and listener wiring at once. unbind undoes this
 * by nulling the holder's fields, detaching the three listeners and finally clearing target, so it
 * can succeed only once.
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

public class ReservationServicePackageAdapter$ViewHolder_ViewBinding<T extends ReservationServicePackageAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these three fields keeps a clickable view so that unbind can remove its listener later
   * without looking the view up again.
   */
  private View view2131297077;

  private View view2131297069;

  private View view2131297076;

  @UiThread
  public ReservationServicePackageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id, instead of leaving tvName null. The
    // description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    view2131297077 = view;
    // A debounced listener, so a click that arrives before the previous one has been handled is
    // ignored rather than toggling the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nested list needs only a field and no click handler, so the typed lookup is used
    // directly.
    target.listViewSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.item_servicePackage_tv_hasDay, "field 'tvHasDay' and method 'onViewClicked'");
    target.tvHasDay = Utils.castView(view, R.id.item_servicePackage_tv_hasDay, "field 'tvHasDay'", TextView.class);
    view2131297076 = view;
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
    // Catches a double unbind, because target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivMore = null;
    target.listViewSub = null;
    target.tvHasDay = null;

    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;

    this.target = null;
  }
}
