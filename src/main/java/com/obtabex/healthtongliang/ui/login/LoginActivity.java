/*
 * Runs the phone-and-password login screen and hands off either to SMS verification or to the main
 * screen. Tapping the login button checks the phone length, then asks the presenter whether this
 * login needs an SMS check. LoginVerify then either opens LoginVerifyActivity or calls
 * presenter.login directly. When verification succeeds that screen returns result 1024, and
 * onActivityResult logs in with the fields' current text. loginSuccess stores the user in
 * userBean, and for verified users waits for setSitePersonalization, which reads that stored user,
 * so the two must run in that order before IM, the push alias and MainActivity are set up.
 */
package com.obtabex.healthtongliang.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.PersonalizationFunctionBean;
import com.obtabex.healthtongliang.bean.SitePersonalizationBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.iview.LoginContract;
import com.obtabex.healthtongliang.nim.DemoCache;
import com.obtabex.healthtongliang.nim.preference.Preferences;
import com.obtabex.healthtongliang.nim.preference.UserPreferences;
import com.obtabex.healthtongliang.presenter.LoginPresenterContract;
import com.obtabex.healthtongliang.receiver.jpush.JPushTool;
import com.obtabex.healthtongliang.ui.MainActivity;

import java.util.HashSet;
import java.util.List;

/**
 * desc   : 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginContract.Login, LoginPresenterContract.LoginPresenter> implements LoginContract.Login {

    @BindView(R.id.login_iv_back)
    ImageView ivBack;
    @BindView(R.id.login_tv_register)
    TextView tvRegister;
    @BindView(R.id.login_et_phone)
    XEditText etPhone;
    @BindView(R.id.login_et_psw)
    XEditText etPsw;
    @BindView(R.id.login_tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.login_tv_login)
    TextView tvLogin;


    /**
     * Phone number last saved under the "phone" preference key, which RegisterActivity writes
     * after a successful registration; it is used only to prefill the phone field.
     */
    private String phone;
    /*是否需要短信验证*/
    private boolean isNeedVerify;
    /*是否可以返回*/
    private boolean canBack;
    /*用户信息*/
    private UserBean userBean;

    /**
     * 设置内容页面
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        userBean = new UserBean();
        isNeedVerify = false;
        // The extra defaults to true, so a plain start without it keeps the back button and shows
        // the login prompt message.
        canBack = getIntent().getBooleanExtra("canBack", true);
        // Empty string when no phone has been saved, which makes initView leave the phone field
        // blank.
        phone = (String) SharedPreferencesUtils.getParam("phone", "");
    }

    @Override
    protected void initView() {
        // When going back is not allowed, any current session is ended through App.loginOut and
        // the back arrow is hidden, so the user cannot leave without logging in.
        if (!canBack) {
            App.getInstance().loginOut();
            ivBack.setVisibility(View.GONE);
        } else {
            showMessage("请先登录");
        }

        // With no logged-in user, the IM UI state, the cached account, the drop manager, the IM
        // auth session and the push registration are all cleared, so nothing from a previous
        // account keeps listening.
        if (!App.getInstance().isLogin()) {
            // 清理缓存&注销监听
            NimUIKit.logout();
            DemoCache.clear();
            DropManager.getInstance().destroy();
            NIMClient.getService(AuthService.class).logout();
            JPushTool.getInstance(context).clearJpush();
        }

        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        etPhone.setFocusable(true);
        // The button starts greyed out and unclickable; only textWatcher or judgeNeedVerify change
        // it later.
        tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        tvLogin.setClickable(false);
    }

    @Override
    protected void initListener() {
        // Only the password field is watched, so the button state is recomputed when the password
        // changes, not when only the phone is edited.
        etPsw.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.login_iv_back, R.id.login_tv_register, R.id.login_tv_forgetPassword, R.id.login_tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_iv_back:
                backHelper.backward();
                break;
            case R.id.login_tv_register:
                // Request code 0 is passed; onActivityResult does not check request codes, only
                // the 1024 result code.
                backHelper.forward(RegisterActivity.class, 0);
                break;
            case R.id.login_tv_forgetPassword:
                backHelper.forward(ResetPasswordActivity.class, 0);
                break;
            case R.id.login_tv_login:
                // This does not log in directly; judgeNeedVerify first asks the presenter whether
                // SMS verification is required.
                judgeNeedVerify();
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(UserBean user) {
        isNeedVerify = false;
        // Kept so that setSitePersonalization, which arrives later without the user, can finish
        // the same setup with it.
        this.userBean = user;
        // Verified is a numeric string. A value of 1 goes through the site personalization request
        // first, any other number finishes the login here, and a non-numeric or null value makes
        // parseInt throw.
        if (Integer.parseInt(user.getVerified()) == 1) {
            // 根据注册地获取站点个性化功能（是否可以预约）
            presenter.getSitePersonalization(user.getRegister_site());
        } else {
            // IM登录
            DemoCache.setAccount(user.getIm_account());
            Preferences.saveUserAccount(user.getIm_account());
            Preferences.saveUserToken(user.getIm_password());
            initNotificationConfig();
            /*保存用户信息*/
            App.getInstance().setLogin(user);
            // 设置推送别名
            JPushTool.getInstance(context).setAlias(user.getToken(), new HashSet<>());
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isFromLogin", true);
            // isFromLogin tells MainActivity where it was opened from; forwardAndFinish also
            // closes the login screen, so pressing back does not return here.
            backHelper.forwardAndFinish(intent);
        }
    }

    /*判断登录是否需要短信验证*/
    @Override
    public void LoginVerify(List<UserBean> bean) {
        // Any non-null list, even an empty one, counts as needing verification; only null goes
        // straight to the password login.
        this.isNeedVerify = bean != null;
        if (isNeedVerify) {
            hideLoading();
            Intent intent = new Intent(activity, LoginVerifyActivity.class);
            // The verify screen reads this extra to prefill its phone field and to look up users
            // for the number.
            intent.putExtra("phone", HUtil.ValueOf(etPhone));
            backHelper.forward(intent, 0);
        } else {
            // The password login uses the same field values that the verification check used.
            presenter.login(HUtil.ValueOf(etPhone), HUtil.ValueOf(etPsw));
        }
    }

    /*是否可以预约*/
    @Override
    public void setSitePersonalization(SitePersonalizationBean bean) {
        // Function flags are replaced only when the response has at least one row; with null or a
        // total of 0, the App keeps whatever functions it already had.
        if (bean != null && bean.getTotal() > 0) {
            PersonalizationFunctionBean functionBean = new PersonalizationFunctionBean();
            // Example: a row with the APPOINTMENT id whose children include APPOINTMENTVISIT sets
            // both flags. The same child id under any other row is ignored, because children are
            // scanned only inside the appointment row.
            for (SitePersonalizationBean.RowsBean rowsBean : bean.getRows()) {
                /*预约*/
                if (rowsBean.getId() == Constants.Function_Code.APPOINTMENT) {
                    functionBean.setCanAppointment(true);
                    for (SitePersonalizationBean.RowsBean.ChildrenBean childrenBean : rowsBean.getChildren()) {
                        /*预约就诊*/
                        if (childrenBean.getId() == Constants.Function_Code.APPOINTMENTVISIT) {
                            functionBean.setCanAppointmentVisit(true);
                        }
                    }
                }
            }
            App.getInstance().setFunction(functionBean);
        }
        // IM登录
        DemoCache.setAccount(userBean.getIm_account());
        // Same IM and push setup as the unverified branch of loginSuccess, using the user stored
        // there.
        Preferences.saveUserAccount(userBean.getIm_account());
        Preferences.saveUserToken(userBean.getIm_password());
        initNotificationConfig();
        /*保存用户信息*/
        App.getInstance().setLogin(userBean);
        // 设置推送别名
        JPushTool.getInstance(context).setAlias(userBean.getToken(), new HashSet<>());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isFromLogin", true);
        backHelper.forwardAndFinish(intent);
    }

    @Override
    public LoginPresenterContract.LoginPresenter initPresenter() {
        return new LoginPresenterContract.LoginPresenter();
    }

    /**
     * 输入框文字改变
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields must be non-empty. Length is not checked here; the 11-character phone
            // rule is applied only when the button is tapped.
            if (TextUtils.isEmpty(HUtil.ValueOf(etPhone)) || TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
                tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvLogin.setClickable(false);
            } else {
                tvLogin.setBackgroundResource(R.drawable.selector_btn_accent);
                tvLogin.setClickable(true);
            }
        }
    };

    /**
     * 判断登录是否需要短信验证
     */
    private void judgeNeedVerify() {
        // Any entry other than exactly 11 characters, for example a 10-digit one, disables the
        // button and stops. The button is enabled again only when the password text changes.
        if (HUtil.ValueOf(etPhone).length() != 11) {
            tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
            tvLogin.setClickable(false);
            return;
        }
        if (!TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
            tvLogin.setClickable(true);
            tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent);
        }
        // The presenter's answer comes back through LoginVerify.
        presenter.loginCheckUserSms(HUtil.ValueOf(etPhone));
    }

    private void initNotificationConfig() {
        // Applies the saved notification on/off switch before the status bar configuration.
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // On first use no config is stored, so the default from DemoCache is saved, and later
        // logins read it back.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 短信验证通过后登录
        if (resultCode == 1024) {
            // Reached only when LoginVerifyActivity has set result 1024 after a successful SMS
            // check. The request code is ignored, and the login uses the fields' current text.
            presenter.login(HUtil.ValueOf(etPhone), HUtil.ValueOf(etPsw));
        }
    }
}
