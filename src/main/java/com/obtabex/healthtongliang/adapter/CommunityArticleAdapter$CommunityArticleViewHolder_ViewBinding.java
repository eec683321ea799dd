/*
 * Binds the four view fields of a community article row's holder to views found by id, and nulls
 * them again in unbind. Each lookup fails if its id is missing or has the wrong view type, and
 * unbind may run only once.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class CommunityArticleAdapter$CommunityArticleViewHolder_ViewBinding<T extends CommunityArticleAdapter.CommunityArticleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityArticleAdapter$CommunityArticleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when this view cannot be found or
    // cast.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.itemArticle_iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_time, "field 'tvTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding throws here, so unbind must be called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvTime = null;

    this.target = null;
  }
}
