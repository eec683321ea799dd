/*
 * Connects the six view fields of HealthManageReportAdapter.HealthManageReportViewHolder to the
 * views of an item_healthmanage_report row, and clears them again in unbind. ButterKnife.bind,
 * called in the holder's constructor, locates this class by the holder's binary name plus
 * "_ViewBinding".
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

public class HealthManageReportAdapter$HealthManageReportViewHolder_ViewBinding<T extends HealthManageReportAdapter.HealthManageReportViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HealthManageReportAdapter$HealthManageReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is missing from source or the view
    // has another type. Only lineDot is expected to be an ImageView.
    target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
    target.lineYear = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'lineYear'", TextView.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", TextView.class);
    target.lineDot = Utils.findRequiredViewAsType(source, R.id.line_dot, "field 'lineDot'", ImageView.class);
    target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", TextView.class);
    // tvName is taken from the id item_report_tv_type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_report_tv_type, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineMonth = null;
    target.lineYear = null;
    target.lineTop = null;
    target.lineDot = null;
    target.lineBottom = null;
    target.tvName = null;

    // Clearing target last makes any later unbind call throw above.
    this.target = null;
  }
}
