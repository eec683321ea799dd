/*
 * Connects a relationship row's holder to its name TextView. The constructor stores it in tvName,
 * and unbind nulls that field and then target, so each binding can be released only once.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Binds the name view of a relationship row.
 */
public class SocialRelationshipAdapter$SocialRelationshipViewHolder_ViewBinding<T extends SocialRelationshipAdapter.SocialRelationshipViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SocialRelationshipAdapter$SocialRelationshipViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no item_socialRelationship_name view or that
    // view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_socialRelationship_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
