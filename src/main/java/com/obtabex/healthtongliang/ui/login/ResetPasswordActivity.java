/*
 * Screen for resetting a password using a phone number, an SMS verification code and a new
 * password typed twice. Its fields are bound by the matching ViewBinding class, and onViewClicked
 * sends back, send-code and submit clicks to backHelper or the presenter. One shared TextWatcher
 * on the four inputs turns the submit button on only while every input is non-empty, and initView
 * starts it off. verifyCodeSuccess starts a countdown on the send-code button, and onDestroy
 * cancels it.
 */
package com.obtabex.healthtongliang.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.iview.LoginContract;
import com.obtabex.healthtongliang.presenter.LoginPresenterContract;
import com.obtabex.healthtongliang.utils.VerifyCodeTimerUtils;

public class ResetPasswordActivity extends BaseMvpActivity<LoginContract.ForgetPassword, LoginPresenterContract.ForgetPasswordPresenter> implements LoginContract.ForgetPassword {
    @BindView(R.id.register_iv_back)
    ImageView ivBack;
    @BindView(R.id.register_et_phone)
    XEditText etPhone;
    @BindView(R.id.register_et_versionCode)
    XEditText etVersionCode;
    @BindView(R.id.register_tv_sendVersion)
    TextView tvSendVersion;
    @BindView(R.id.register_et_psw)
    XEditText etPsw;
    @BindView(R.id.register_et_rePsw)
    XEditText etRePsw;
    @BindView(R.id.register_tv_register)
    TextView tvRegister;

    /**
     * Null until verifyCodeSuccess first runs. Each later success replaces it with a new timer.
     */
    private VerifyCodeTimerUtils countDownTimerUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        //默认提交按钮不可用
        tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        tvRegister.setClickable(false);
    }

    @Override
    protected void initListener() {
        // The same watcher goes on all four inputs. It re-reads every field on each change, so it
        // does not matter which field fired.
        etPhone.addTextChangedListener(textWatcher);
        etPsw.addTextChangedListener(textWatcher);
        etRePsw.addTextChangedListener(textWatcher);
        etVersionCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.register_iv_back, R.id.register_tv_sendVersion, R.id.register_tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_iv_back:
                // Leaves the screen through the shared back helper, just as after a successful
                // reset.
                backHelper.backward();
                break;
            case R.id.register_tv_sendVersion:
                // Reads the phone number at click time and passes it to the presenter. No
                // emptiness check is made here.
                presenter.sendVerifyCode(HUtil.ValueOf(etPhone));
                break;
            case R.id.register_tv_register:
                // Both password entries are passed as typed. This activity does not compare them
                // with each other.
                presenter.resetPassword(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVersionCode), HUtil.ValueOf(etPsw), HUtil.ValueOf(etRePsw));
                break;
        }
    }

    @Override
    public void verifyCodeSuccess(String s) {
        // 60000 ms total with 1000 ms ticks gives a one-minute countdown in 60 steps, shown on the
        // send-code button.
        countDownTimerUtils = new VerifyCodeTimerUtils(tvSendVersion, 60000, 1000);
        countDownTimerUtils.start();
        showMessage("短信验证码已发送");
    }

    @Override
    public void updateSuccess(String phone) {
        showMessage("重置密码成功");
        // Closes the screen once the reset is confirmed.
        backHelper.backward();
    }

    //對手機號碼、驗證碼及密碼做非空判斷，給提交按鈕設置點擊是否可用的監聽
    public TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        // Ignores s and checks all four fields, so clearing any one input turns the button off
        // again.
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPhone))
                    && !TextUtils.isEmpty(HUtil.ValueOf(etPsw))
                    && !TextUtils.isEmpty(HUtil.ValueOf(etRePsw))
                    && !TextUtils.isEmpty(HUtil.ValueOf(etVersionCode))) {
                //提交按钮可用
                tvRegister.setBackgroundResource(R.drawable.selector_btn_accent);
                tvRegister.setClickable(true);
            } else {
                //提交按钮不可用
                tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvRegister.setClickable(false);
            }
        }
    };

    @Override
    public LoginPresenterContract.ForgetPasswordPresenter initPresenter() {
        // Presenter created for this view. Its type fixes which requests sendVerifyCode and
        // resetPassword make.
        return new LoginPresenterContract.ForgetPasswordPresenter();
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was sent. Cancelling stops ticks from updating
        // tvSendVersion after the screen is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
