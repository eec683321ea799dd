/*
 * Connects MySignActivity's annotated fields to the views in its layout and routes floating action
 * button clicks to onViewClicked. The constructor looks up each view by id in source and fails at
 * once, naming the field, if a view is missing or has the wrong type. unbind nulls every field,
 * detaches the click listener and clears target. Because target is cleared, unbind works only
 * once, and a second call throws IllegalStateException.
 */
package com.obtabex.healthtongliang.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;

public class MySignActivity_ViewBinding<T extends MySignActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the floating action button view so unbind can detach its click listener after target's
   * field has already been nulled.
   */
  private View view2131296767;

  @UiThread
  public MySignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted description names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userSex, "field 'tvUserSex'", TextView.class);
    target.tvUserNational = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userNational, "field 'tvUserNational'", TextView.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userBirthday, "field 'tvUserBirthday'", TextView.class);
    target.tvUserCardNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userCardNumber, "field 'tvUserCardNumber'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userAddress, "field 'tvUserAddress'", TextView.class);
    target.tvSignTeam = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signTeam, "field 'tvSignTeam'", TextView.class);
    target.tvSignDoctor = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signDoctor, "field 'tvSignDoctor'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signTime, "field 'tvSignTime'", TextView.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.mySign_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mySign_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvContinueSign = Utils.findRequiredViewAsType(source, R.id.mySign_tv_continueSign, "field 'tvContinueSign'", TextView.class);
    target.tvAllServicePackage = Utils.findRequiredViewAsType(source, R.id.signSure_tv_allServicePackage, "field 'tvAllServicePackage'", TextView.class);
    // The button is looked up untyped first because the same view serves both the field and the
    // click listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    view2131296767 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so this check makes a second unbind fail
    // loudly instead of nulling fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserNational = null;
    target.tvUserBirthday = null;
    target.tvUserCardNumber = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvSignTeam = null;
    target.tvSignDoctor = null;
    target.tvSignTime = null;
    target.recyclerViewService = null;
    target.loadingLayout = null;
    target.titleBar = null;
    target.tvContinueSign = null;
    target.tvAllServicePackage = null;
    target.floatingActionButton = null;

    // The listener is removed before the reference is dropped. Otherwise the view would keep an
    // anonymous listener that still captures target.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;

    this.target = null;
  }
}
