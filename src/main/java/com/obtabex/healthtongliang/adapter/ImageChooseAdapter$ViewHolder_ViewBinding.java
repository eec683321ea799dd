/*
 * Attaches the three ImageViews of an image-choose cell (the picture, its remove button and the
 * add button) to the holder and releases them on unbind. Each lookup throws if the id is absent
 * from the cell view or the view is not an ImageView.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class ImageChooseAdapter$ViewHolder_ViewBinding<T extends ImageChooseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImageChooseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.itemImage_image, "field 'image'", ImageView.class);
    target.imageRemove = Utils.findRequiredViewAsType(source, R.id.itemImage_remove, "field 'imageRemove'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.itemImage_image_add, "field 'add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.imageRemove = null;
    target.add = null;

    // Dropping target lets a later unbind detect the cleared state.
    this.target = null;
  }
}
