/*
 * Binds the seven view fields of a comment row's holder to views looked up by id in the row, and
 * clears them again. The constructor fills every field at once, and unbind nulls them all and
 * drops the holder reference, so each binding can be unbound only once.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;

public class CommentAdapter$CommentViewHolder_ViewBinding<T extends CommentAdapter.CommentViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public CommentAdapter$CommentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source or the view has another type; the
    // quoted text names the field in that error.
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_doctor, "field 'tvDoctor'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.itemComment_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_userName, "field 'tvUserName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.itemComment_starBar, "field 'starBar'", StarBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDoctor = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.starBar = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvTitle = null;

    // Dropping the holder last marks this binding as spent.
    this.target = null;
  }
}
