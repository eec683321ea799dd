/*
 * Lets a user confirm a login by SMS code and choose which matching account to sign in with. It
 * starts from the phone extra sent by LoginActivity, asks the presenter to look up that number,
 * and fills the list through setVerifyData. Sending a code starts a 60-second countdown on the
 * send button. Submitting passes the phone, the code and the selected row's getRegister_site and
 * getIcard values to the presenter. A successful check sets result 1024 and goes back so
 * LoginActivity performs the login, while loginSuccess handles a completed login by opening
 * MainActivity itself.
 */
package com.obtabex.healthtongliang.ui.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.utils.HUtil;
import com.netease.nim.avchatkit.common.recyclerview.decoration.SpacingDecoration;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.LoginVerifyAdapter;
import com.obtabex.healthtongliang.bean.LoginVerifyBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.iview.LoginContract;
import com.obtabex.healthtongliang.nim.DemoCache;
import com.obtabex.healthtongliang.nim.preference.Preferences;
import com.obtabex.healthtongliang.nim.preference.UserPreferences;
import com.obtabex.healthtongliang.presenter.LoginPresenterContract;
import com.obtabex.healthtongliang.receiver.jpush.JPushTool;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.utils.VerifyCodeTimerUtils;

import java.util.HashSet;

/**
 * desc   : 登录 短信验证
 */
public class LoginVerifyActivity extends BaseMvpActivity<LoginContract.LoginVerify, LoginPresenterContract.LoginVerifyPresenter> implements LoginContract.LoginVerify {


    @BindView(R.id.loginVerify_et_phone)
    XEditText etPhone;
    @BindView(R.id.loginVerify_et_verifyCode)
    XEditText etVerifyCode;
    @BindView(R.id.loginVerify_tv_sendVersion)
    TextView tvSendVersion;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.loginVerify_btn_submit)
    TextView BtnSubmit;

    // 手机号
    private String phone = "";
    // 适配器
    private LoginVerifyAdapter adapter;

    /**
     * Countdown for the send-code button; it is held so onDestroy can cancel it.
     */
    private VerifyCodeTimerUtils countDownTimerUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_verify;
    }

    @Override
    protected void initData() {
        // Null if the activity is started without the extra; the empty-string default is
        // overwritten in either case.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        // Queries the presenter with the phone that was passed in; the same number is shown in the
        // editable phone field below.
        presenter.loginCheckUserSms(phone);
        etPhone.setText(phone);
        SpacingDecoration spacingDecoration = new SpacingDecoration(1, 1, false);
        easyRecyclerView.addItemDecoration(spacingDecoration);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The assignment keeps the adapter in the field, so setVerifyData and the submit button
        // work on this same instance.
        easyRecyclerView.setAdapter(adapter = new LoginVerifyAdapter(context));
    }

    @OnClick({R.id.loginVerify_tv_sendVersion, R.id.loginVerify_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginVerify_tv_sendVersion:
                // Uses the phone field's current text, which may have been edited from the number
                // that was passed in.
                presenter.sendVerifyCode(HUtil.ValueOf(etPhone));
                break;
            case R.id.loginVerify_btn_submit:
                // The row currently selected in the adapter supplies the site and the getIcard
                // value sent with the phone and the code.
                presenter.verifyUserSms(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVerifyCode), adapter.getSelectUser().getRegister_site(), adapter.getSelectUser().getIcard());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public LoginPresenterContract.LoginVerifyPresenter initPresenter() {
        return new LoginPresenterContract.LoginVerifyPresenter();
    }

    /*短信验证成功*/
    @Override
    public void loginVerifySuccess() {
        // 1024 is the result code that LoginActivity.onActivityResult checks before running the
        // password login.
        setResult(1024);
        backHelper.backward();
    }

    /*信息验证码发送成功*/
    @Override
    public void verifyCodeSuccess(String code) {
        // 60000 ms in total with a 1000 ms tick, so the send button counts down through 60
        // one-second steps.
        countDownTimerUtils = new VerifyCodeTimerUtils(tvSendVersion, 60000, 1000);
        countDownTimerUtils.start();
        showMessage("短信验证码已发送");
    }

    @Override
    public void loginSuccess(UserBean user) {
        DemoCache.setAccount(user.getIm_account());
        Preferences.saveUserAccount(user.getIm_account());
        Preferences.saveUserToken(user.getIm_password());
        initNotificationConfig();
        hideLoading();
        //保存用户信息
        App.getInstance().setLogin(user);
        // Returns to MainActivity only after the user has been saved in App; the push alias is set
        // after this call.
        backHelper.backwardAndFinish(MainActivity.class);
        // 设置推送别名
        JPushTool.getInstance(context).setAlias(user.getToken(), new HashSet<>());
    }

    @Override
    public void setVerifyData(LoginVerifyBean data) {
        // The list is cleared first, so a null response or null data leaves it empty instead of
        // showing old rows.
        adapter.clear();
        if (data != null && data.getData() != null) {
            adapter.addAll(data.getData());
        }
    }

    private void initNotificationConfig() {
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            // On first use no config is stored, so the DemoCache default is saved for later
            // logins.
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers through LoginVerifyActivity_ViewBinding after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimerUtils != null) {
            // Cancelling stops pending ticks from changing tvSendVersion after the screen is gone.
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
