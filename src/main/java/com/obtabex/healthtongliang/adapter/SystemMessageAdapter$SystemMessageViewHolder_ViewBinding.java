/*
 * Connects the seven view fields of a system-message row holder to views inside a row layout, and
 * disconnects them again. The constructor stores the holder and looks up each view by id under the
 * given source view, casting it to the field's type. unbind sets every field to null and then
 * drops the stored holder, so a second unbind call throws IllegalStateException.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class SystemMessageAdapter$SystemMessageViewHolder_ViewBinding<T extends SystemMessageAdapter.SystemMessageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageAdapter$SystemMessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.item_message_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.item_message_message, "field 'message'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.item_message_tv_look, "field 'tvLook'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.item_message_content, "field 'messageContent'", LinearLayout.class);
    target.unLook = Utils.findRequiredViewAsType(source, R.id.item_message_unLook, "field 'unLook'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.item_message_iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.title = null;
    target.message = null;
    target.tvLook = null;
    target.messageContent = null;
    target.unLook = null;
    target.ivLogo = null;

    // Clearing target last is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
