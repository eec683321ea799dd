/*
 * Wires the eight views of one family-signing row into an AgreementViewHolder and clears them
 * again. The constructor looks up each id in the row's view with findRequiredViewAsType. That
 * lookup fails at bind time if an id is missing or its view is of another type, so the layout and
 * the holder's fields must agree. unbind nulls every field and then the target, and a second
 * unbind throws IllegalStateException.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class AgreementAdapter$AgreementViewHolder_ViewBinding<T extends AgreementAdapter.AgreementViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementAdapter$AgreementViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSignNo = Utils.findRequiredViewAsType(source, R.id.item_agreement_signNo, "field 'tvSignNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_agreement_state, "field 'tvState'", TextView.class);
    target.tvSignOrg = Utils.findRequiredViewAsType(source, R.id.item_agreement_signOrg, "field 'tvSignOrg'", TextView.class);
    target.tvFamilyDoctor = Utils.findRequiredViewAsType(source, R.id.item_agreement_familyDoctor, "field 'tvFamilyDoctor'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.item_agreement_signTime, "field 'tvSignTime'", TextView.class);
    target.tvSignValidityPeriod = Utils.findRequiredViewAsType(source, R.id.item_agreement_signValidityPeriod, "field 'tvSignValidityPeriod'", TextView.class);
    target.btnSignPackages = Utils.findRequiredViewAsType(source, R.id.item_agreement_signPackages, "field 'btnSignPackages'", LinearLayout.class);
    target.btnSeeAgreement = Utils.findRequiredViewAsType(source, R.id.item_agreement_seeAgreement, "field 'btnSeeAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an unbind that already ran, so calling unbind twice is refused rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignNo = null;
    target.tvState = null;
    target.tvSignOrg = null;
    target.tvFamilyDoctor = null;
    target.tvSignTime = null;
    target.tvSignValidityPeriod = null;
    target.btnSignPackages = null;
    target.btnSeeAgreement = null;

    // Dropping the target last lets the holder be collected and makes any later unbind call fail
    // the check above.
    this.target = null;
  }
}
