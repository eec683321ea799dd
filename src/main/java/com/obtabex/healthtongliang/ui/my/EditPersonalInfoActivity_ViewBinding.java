/*
 * Binds the title bar, the edit field and the unit label to the activity's fields by id; none of
 * them gets a click handler. unbind clears the three fields and then target, so a second call
 * throws IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;

public class EditPersonalInfoActivity_ViewBinding<T extends EditPersonalInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.editPersonal_titleBar, "field 'titleBar'", TitleBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.editPersonal_edit, "field 'edit'", XEditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.editPersonal_unit, "field 'unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.edit = null;
    target.unit = null;

    this.target = null;
  }
}
