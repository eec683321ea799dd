/*
 * Binds the ten views of the message details screen by id: title bar, title, time and content
 * text, loading layout, image grid and its tag, and the full-screen viewer's background, PhotoView
 * and container. Each lookup is required and type-checked, so a missing or mismatched view fails
 * while the constructor runs. unbind() releases the activity and sets every bound field back to
 * null.
 */
package com.obtabex.healthtongliang.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class SystemMessageDetailsActivity_ViewBinding<T extends SystemMessageDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored so that unbind() can reach the same activity later.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.messageDetails_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.messageDetails_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.messageDetails_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.messageDetails_tv_content, "field 'tvContent'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.messageDetails_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.reportDetails_recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.tvImgTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_imgTag, "field 'tvImgTag'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binder no longer holds the
    // activity once unbinding begins.
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.loadingLayout = null;
    target.recyclerImg = null;
    target.tvImgTag = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.mParent = null;
  }
}
