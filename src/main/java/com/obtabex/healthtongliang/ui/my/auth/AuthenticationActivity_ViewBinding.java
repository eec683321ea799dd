/*
 * Connects AuthenticationActivity's view fields to the views of an inflated layout and forwards
 * clicks on seven of those views to target.onViewClicked. The constructor finds every view in
 * source by id and casts it to the field's type. It attaches a debouncing click listener to each
 * clickable view and keeps that view in a private field. unbind reverses this: it nulls every
 * target field, detaches the seven listeners and drops target, so it must run once, after the
 * constructor.
 */
package com.obtabex.healthtongliang.ui.my.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; unbind nulls the
   * target's own fields first, so those fields cannot be used for that.
   */
  private View viewIvCardZheng;

  private View viewBtnSubmitZheng;

  private View viewIvCardFan;

  private View viewBtnSubmitFan;

  private View viewTvArea;

  private View viewTvAgreement;

  private View viewTvHouseholdArea;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or the view is
   * not of the requested class. The quoted description names the field and, for clickable views,
   * the handler, so the failure message points at the right member.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View and then cast, so the same object both fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.auth_iv_card_zheng, "field 'ivCardZheng' and method 'onViewClicked'");
    target.ivCardZheng = Utils.castView(view, R.id.auth_iv_card_zheng, "field 'ivCardZheng'", ImageView.class);
    viewIvCardZheng = view;
    // Every listener forwards to the single target.onViewClicked and passes the clicked view, so
    // that handler must tell the seven views apart by its argument. The debouncing base class
    // drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound to fields with no listener.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardSex = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardSex, "field 'tvCardSex'", TextView.class);
    target.tvCardNation = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNation, "field 'tvCardNation'", TextView.class);
    target.tvCardBirthday = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardBirthday, "field 'tvCardBirthday'", TextView.class);
    target.tvCardAddress = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardAddress, "field 'tvCardAddress'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng' and method 'onViewClicked'");
    target.btnSubmitZheng = Utils.castView(view, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng'", TextView.class);
    viewBtnSubmitZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_iv_card_fan, "field 'ivCardFan' and method 'onViewClicked'");
    target.ivCardFan = Utils.castView(view, R.id.auth_iv_card_fan, "field 'ivCardFan'", ImageView.class);
    viewIvCardFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardOffice = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardOffice, "field 'tvCardOffice'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardTime, "field 'tvCardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit_fan, "field 'btnSubmitFan' and method 'onViewClicked'");
    target.btnSubmitFan = Utils.castView(view, R.id.auth_btn_submit_fan, "field 'btnSubmitFan'", TextView.class);
    viewBtnSubmitFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two containers and the title bar are bound without click handling.
    target.linearZheng = Utils.findRequiredViewAsType(source, R.id.auth_linear_zheng, "field 'linearZheng'", LinearLayout.class);
    target.linearFan = Utils.findRequiredViewAsType(source, R.id.auth_linear_fan, "field 'linearFan'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.auth_titleBar, "field 'titleBar'", TitleBar.class);
    // The area pickers and address fields use ids with the addAddress_ prefix, so the layout must
    // contain views with those ids alongside the auth_ ones, or construction fails.
    view = Utils.findRequiredView(source, R.id.addAddress_tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.addAddress_tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeigh = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_neigh, "field 'tvNeigh'", TextView.class);
    // tvAddress is cast to EditText, while the household address is a TextView. Changing either
    // view's class in the layout without changing the field type makes the cast throw.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_address, "field 'tvAddress'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.auth_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.auth_tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.auth_tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddress_tv_household_area, "field 'tvHouseholdArea' and method 'onViewClicked'");
    target.tvHouseholdArea = Utils.castView(view, R.id.addAddress_tv_household_area, "field 'tvHouseholdArea'", TextView.class);
    viewTvHouseholdArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseholdNeigh = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_household_neigh, "field 'tvHouseholdNeigh'", TextView.class);
    target.tvHouseholdAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_household_address, "field 'tvHouseholdAddress'", TextView.class);
  }

  /**
   * Clears all bindings. A second call throws IllegalStateException because target is already
   * null. Subclasses that override this method must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCardZheng = null;
    target.tvCardName = null;
    target.tvCardSex = null;
    target.tvCardNation = null;
    target.tvCardBirthday = null;
    target.tvCardAddress = null;
    target.tvCardNumber = null;
    target.btnSubmitZheng = null;
    target.ivCardFan = null;
    target.tvCardOffice = null;
    target.tvCardTime = null;
    target.btnSubmitFan = null;
    target.linearZheng = null;
    target.linearFan = null;
    target.titleBar = null;
    target.tvArea = null;
    target.tvNeigh = null;
    target.tvAddress = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvHouseholdArea = null;
    target.tvHouseholdNeigh = null;
    target.tvHouseholdAddress = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // a reference to target.
    viewIvCardZheng.setOnClickListener(null);
    viewIvCardZheng = null;
    viewBtnSubmitZheng.setOnClickListener(null);
    viewBtnSubmitZheng = null;
    viewIvCardFan.setOnClickListener(null);
    viewIvCardFan = null;
    viewBtnSubmitFan.setOnClickListener(null);
    viewBtnSubmitFan = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvHouseholdArea.setOnClickListener(null);
    viewTvHouseholdArea = null;

    // Nulling target last is what makes a later unbind call fail fast.
    this.target = null;
  }
}
