/*
 * Registers a new account from a phone number, SMS code, password, repeated password and an
 * agreement checkbox. Sending a code first checks the phone length, then asks the presenter
 * whether the number already exists. registerVerifySuccess stores that answer in isPhoneExist and
 * either reports it or requests the code; verifyCodeSuccess starts a 60-second countdown. The
 * register button becomes clickable only when all four text fields are non-empty, and registering
 * is refused while isPhoneExist is true. On success the phone is saved under the "phone"
 * preference key, which LoginActivity uses to prefill its field, and the screen closes.
 */
package com.obtabex.healthtongliang.ui.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.iview.LoginContract;
import com.obtabex.healthtongliang.presenter.LoginPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.utils.VerifyCodeTimerUtils;

/**
 * desc   : 注册
 */
public class RegisterActivity extends BaseMvpActivity<LoginContract.Register, LoginPresenterContract.RegisterPresenter> implements LoginContract.Register {

    @BindView(R.id.register_iv_back)
    ImageView ivBack;
    @BindView(R.id.register_tv_login)
    TextView tvLogin;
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
    @BindView(R.id.register_cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.register_tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.register_tv_register)
    TextView tvRegister;

    // 是否存在此手机号
    private boolean isPhoneExist;

    /**
     * Countdown for the send-code button; it is kept so onDestroy can cancel it.
     */
    private VerifyCodeTimerUtils countDownTimerUtils;

    /**
     * 设置内容页面
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // False until a check answers, so registering is allowed before any code has been
        // requested.
        isPhoneExist = false;
    }

    @Override
    protected void initView() {
        // Starts disabled; textWatcher enables it once every field has text.
        tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        tvRegister.setClickable(false);
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tvAgreement.getPaint().setAntiAlias(true);// 抗锯齿
    }

    @Override
    protected void initListener() {
        // Every input field is watched, so editing any of them recomputes the register button.
        etPhone.addTextChangedListener(textWatcher);
        etPsw.addTextChangedListener(textWatcher);
        etRePsw.addTextChangedListener(textWatcher);
        etVersionCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.register_iv_back, R.id.register_tv_login, R.id.register_tv_sendVersion, R.id.register_tv_agreement, R.id.register_tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_iv_back:
            // The back arrow and the login link both just close this screen, returning to whatever
            // opened it.
            case R.id.register_tv_login:
                backHelper.backward();
                break;
            case R.id.register_tv_sendVersion:
                // Example: a 10-digit entry shows the message and sends nothing; only exactly 11
                // characters reach the presenter.
                if (HUtil.ValueOf(etPhone).length() != 11) {
                    showMessage("请输入正确的手机号码");
                    return;
                }
                presenter.registerCheckUserSms(HUtil.ValueOf(etPhone));
                break;
            case R.id.register_tv_agreement:
                // Opens the agreement page on the same host the API uses, taken from
                // ServiceFactory.host().
                WebActivity.openWeb(activity, ServiceFactory.host() + "ResidentApp/AppAgreement/index");
                break;
            case R.id.register_tv_register:
                // Relies on the last existence check; editing the phone afterwards does not reset
                // this flag.
                if (isPhoneExist) {
                    showMessage("该手机号已经注册过了");
                } else {
                    // The checkbox state does not gate the button; it is passed to the presenter
                    // as a flag along with all four text values.
                    presenter.register(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVersionCode), HUtil.ValueOf(etPsw), HUtil.ValueOf(etRePsw), cbAgreement.isChecked());
                }
                break;
            default:
                break;
        }
    }

    /*是否存在注册手机号*/
    @Override
    public void registerVerifySuccess(boolean isPhoneExist) {
        // Stored before branching, so a later register tap sees the result.
        this.isPhoneExist = isPhoneExist;
        if (isPhoneExist) {
            // Loading is closed here because no further request follows; the other branch goes on
            // with sendVerifyCode.
            hideLoading();
            showMessage("该手机号已经注册过了");
        } else {
            // 发送短信验证码
            presenter.sendVerifyCode(HUtil.ValueOf(etPhone));
        }
    }

    @Override
    public void verifyCodeSuccess(String code) {
        // 60000 ms with 1000 ms ticks gives 60 one-second steps on the send button.
        countDownTimerUtils = new VerifyCodeTimerUtils(tvSendVersion, 60000, 1000);
        countDownTimerUtils.start();
        showMessage("短信验证码已发送");
    }

    @Override
    public void registerSuccess(String phone) {
        showMessage("注册成功");
        // Saved under the same key that LoginActivity.initData reads, so the login screen prefills
        // this phone.
        SharedPreferencesUtils.setParam("phone", phone);
        backHelper.backward();
    }

    @Override
    public LoginPresenterContract.RegisterPresenter initPresenter() {
        return new LoginPresenterContract.RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 监听输入框状态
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
            // Checks only that fields are non-empty. Phone length is checked only on the send-code
            // tap, and the checkbox is not part of this test.
            if (TextUtils.isEmpty(HUtil.ValueOf(etPhone)) || TextUtils.isEmpty(HUtil.ValueOf(etPsw))
                    || TextUtils.isEmpty(HUtil.ValueOf(etRePsw)) || TextUtils.isEmpty(HUtil.ValueOf(etVersionCode))) {
                tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvRegister.setClickable(false);
            } else {
                tvRegister.setBackgroundResource(R.drawable.selector_btn_accent);
                tvRegister.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (countDownTimerUtils != null) {
            // Cancelling stops pending ticks from updating tvSendVersion after the screen is
            // destroyed.
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
