/*
 * Wires the user-info screen's views into a UserInfoActivity and routes some of their clicks back
 * to it. The constructor looks up each view by id in the source view, casts it and stores it in
 * the activity's field. Five of these views (head image, nickname, address, height, weight) also
 * get a debouncing click listener that calls target.onViewClicked, and those five views are kept
 * in private fields so unbind can detach the listeners. unbind nulls the activity fields, clears
 * the listeners and then drops target, so a second call throws.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the other four private View fields serve
   * the same purpose.
   */
  private View ivHeadView;

  private View stvNickNameView;

  private View stvAddressView;

  private View stvHeightView;

  private View stvWeightView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.userInfo_iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.userInfo_iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the activity has to tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_stv_nickName, "field 'stvNickName' and method 'onViewClicked'");
    target.stvNickName = Utils.castView(view, R.id.userInfo_stv_nickName, "field 'stvNickName'", SuperTextView.class);
    stvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone and the other fields bound with findRequiredViewAsType are display-only: the lookup
    // and cast happen in one step, with no listener and no retained view.
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_phone, "field 'stvPhone'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_stv_address, "field 'stvAddress' and method 'onViewClicked'");
    target.stvAddress = Utils.castView(view, R.id.userInfo_stv_address, "field 'stvAddress'", SuperTextView.class);
    stvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvRealName = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_realName, "field 'stvRealName'", SuperTextView.class);
    target.stvSex = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_sex, "field 'stvSex'", SuperTextView.class);
    target.stvAge = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_age, "field 'stvAge'", SuperTextView.class);
    target.stvCardNumber = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_cardNumber, "field 'stvCardNumber'", SuperTextView.class);
    target.stvNation = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_nation, "field 'stvNation'", SuperTextView.class);
    target.stvUserAddress = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_userAddress, "field 'stvUserAddress'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_stv_height, "field 'stvHeight' and method 'onViewClicked'");
    target.stvHeight = Utils.castView(view, R.id.userInfo_stv_height, "field 'stvHeight'", SuperTextView.class);
    stvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_stv_weight, "field 'stvWeight' and method 'onViewClicked'");
    target.stvWeight = Utils.castView(view, R.id.userInfo_stv_weight, "field 'stvWeight'", SuperTextView.class);
    stvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice or unbinding before construction finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivHead = null;
    target.stvNickName = null;
    target.stvPhone = null;
    target.stvAddress = null;
    target.stvRealName = null;
    target.stvSex = null;
    target.stvAge = null;
    target.stvCardNumber = null;
    target.stvNation = null;
    target.stvUserAddress = null;
    target.stvHeight = null;
    target.stvWeight = null;
    target.loadingLayout = null;

    // The listener is removed before the reference is dropped because the anonymous listener
    // captures target and would keep the activity reachable through the view.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    stvNickNameView.setOnClickListener(null);
    stvNickNameView = null;
    stvAddressView.setOnClickListener(null);
    stvAddressView = null;
    stvHeightView.setOnClickListener(null);
    stvHeightView = null;
    stvWeightView.setOnClickListener(null);
    stvWeightView = null;

    // Cleared last so any later unbind call hits the guard above.
    this.target = null;
  }
}
