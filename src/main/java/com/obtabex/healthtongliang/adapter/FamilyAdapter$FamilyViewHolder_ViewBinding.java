/*
 * Connects the six TextView fields of FamilyAdapter.FamilyViewHolder to views in an inflated row,
 * and later releases them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding" and builds it with the holder and its itemView. unbind
 * clears what the constructor set.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class FamilyAdapter$FamilyViewHolder_ViewBinding<T extends FamilyAdapter.FamilyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyAdapter$FamilyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is absent from source or the view
    // found is not a TextView; btnChange is bound as a TextView too.
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.item_family_tv_relation, "field 'tvRelation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_family_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_family_tv_age, "field 'tvAge'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.item_family_tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_family_tv_state, "field 'tvState'", TextView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.item_family_btn_change, "field 'btnChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRelation = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvCardNumber = null;
    target.tvState = null;
    target.btnChange = null;

    this.target = null;
  }
}
