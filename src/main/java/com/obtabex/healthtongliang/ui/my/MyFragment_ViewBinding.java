/*
 * Attaches the "my" page's views to MyFragment. Four views (the avatar, name, age and swipe
 * refresh layout) are written into the fragment's fields. Fifteen clickable views all forward
 * their taps to the single target.onViewClicked(View), which must tell them apart by the passed
 * view's id. Each clickable view is kept in its own field here so unbind can detach its listener;
 * unbind nulls the fragment fields first, then clears every listener, and throws if run twice.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.obtabex.healthtongliang.R;

/**
 * Wires MyFragment's fields and clicks to its layout, as butterknife-compiler would. unbind undoes it.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Held until unbind only so that a second unbind can be detected; the anonymous listeners
   * capture the constructor's final target parameter, not this field.
   */
  protected T target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener; none of them is
   * read anywhere else.
   */
  private View viewMyIvUserHead;
  private View viewMyTvUserName;
  private View viewMyTvUserAge;
  private View viewMyTvMyOrder;
  private View viewMyTvMySubscribe;
  private View viewMyTvMyFamily;
  private View viewMyTvMyDevice;
  private View viewMyTvMyAppoint;
  private View viewMyTvMyComment;
  private View viewMyTvMyDoctor;
  private View viewMyTvMyRecommend;
  private View viewMyTvMyFeedback;
  private View viewMyTvSetting;
  private View viewMyIvSaoyisao;
  private View viewMyIvErweima;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup; after each block its value is also copied into the
    // matching view field.
    View view;
    // The avatar is both a field and a click source, so it is found once, cast to CircleImageView,
    // and that same instance gets the listener; a missing id or a wrong type throws
    // IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.my_iv_userHead, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.my_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
    viewMyIvUserHead = view;
    // Passes the tapped view so onViewClicked can branch on its id; the debouncing listener drops
    // a repeat tap that arrives before the first has been handled, which keeps a double tap from
    // running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and age follow the same pattern as the avatar, but are cast to TextView.
    view = Utils.findRequiredView(source, R.id.my_tv_userName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.my_tv_userName, "field 'tvUserName'", TextView.class);
    viewMyTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_userAge, "field 'tvUserAge' and method 'onViewClicked'");
    target.tvUserAge = Utils.castView(view, R.id.my_tv_userAge, "field 'tvUserAge'", TextView.class);
    viewMyTvUserAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is only a field and gets no click listener here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // From here on the views are click-only: nothing is stored in the fragment, only in this
    // binder, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.my_tv_myOrder, "method 'onViewClicked'");
    viewMyTvMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_mySubscribe, "method 'onViewClicked'");
    viewMyTvMySubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myFamily, "method 'onViewClicked'");
    viewMyTvMyFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myDevice, "method 'onViewClicked'");
    viewMyTvMyDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myAppoint, "method 'onViewClicked'");
    viewMyTvMyAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myComment, "method 'onViewClicked'");
    viewMyTvMyComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myDoctor, "method 'onViewClicked'");
    viewMyTvMyDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myRecommend, "method 'onViewClicked'");
    viewMyTvMyRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myFeedback, "method 'onViewClicked'");
    viewMyTvMyFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_setting, "method 'onViewClicked'");
    viewMyTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan and QR-code icons are the last of the fifteen click sources; any new click view
    // needs a matching field, constructor block and unbind pair.
    view = Utils.findRequiredView(source, R.id.my_iv_saoyisao, "method 'onViewClicked'");
    viewMyIvSaoyisao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv_erweima, "method 'onViewClicked'");
    viewMyIvErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so a repeat call fails here before touching
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the view hierarchy be collected while the fragment
    // object itself lives on.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserAge = null;
    target.swipeRefreshLayout = null;

    // Removing each listener breaks the link from the view to the target, because every anonymous
    // listener captured the target.
    viewMyIvUserHead.setOnClickListener(null);
    viewMyIvUserHead = null;
    viewMyTvUserName.setOnClickListener(null);
    viewMyTvUserName = null;
    viewMyTvUserAge.setOnClickListener(null);
    viewMyTvUserAge = null;
    viewMyTvMyOrder.setOnClickListener(null);
    viewMyTvMyOrder = null;
    viewMyTvMySubscribe.setOnClickListener(null);
    viewMyTvMySubscribe = null;
    viewMyTvMyFamily.setOnClickListener(null);
    viewMyTvMyFamily = null;
    viewMyTvMyDevice.setOnClickListener(null);
    viewMyTvMyDevice = null;
    viewMyTvMyAppoint.setOnClickListener(null);
    viewMyTvMyAppoint = null;
    viewMyTvMyComment.setOnClickListener(null);
    viewMyTvMyComment = null;
    viewMyTvMyDoctor.setOnClickListener(null);
    viewMyTvMyDoctor = null;
    viewMyTvMyRecommend.setOnClickListener(null);
    viewMyTvMyRecommend = null;
    viewMyTvMyFeedback.setOnClickListener(null);
    viewMyTvMyFeedback = null;
    viewMyTvSetting.setOnClickListener(null);
    viewMyTvSetting = null;
    viewMyIvSaoyisao.setOnClickListener(null);
    viewMyIvSaoyisao = null;
    viewMyIvErweima.setOnClickListener(null);
    viewMyIvErweima = null;

    // Cleared last, so a later unbind call throws.
    this.target = null;
  }
}
