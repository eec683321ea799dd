/*
 * Connects a report-image cell's holder to its single ImageView. The constructor stores the view
 * in the holder, and unbind nulls it and then nulls target.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

/**
 * Binds the image view of a report image cell.
 */
public class ReportImageAdapter$ReportImageViewHolder_ViewBinding<T extends ReportImageAdapter.ReportImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReportImageAdapter$ReportImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the cell has no item_reportImage_image view or that view is
    // not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_reportImage_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;

    this.target = null;
  }
}
