/*
 * Phone-number change screen with SMS verification. A get-code tap asks the presenter to send a
 * code to the entered number, and verifyCodeSuccess then starts a countdown drawn on that button.
 * A submit tap sends the number and code. handleSuccess saves the new number to shared preferences
 * and then forces a fresh login. Besides its views, the activity only keeps the countdown timer,
 * which onDestroy cancels.
 */
package com.obtabex.healthtongliang.ui.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.iview.SettingContract;
import com.obtabex.healthtongliang.presenter.SettingPresenterContract;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.utils.VerifyCodeTimerUtils;

public class UpdatePhoneActivity extends BaseMvpActivity<SettingContract.UpdatePhoneView, SettingPresenterContract.UpdatePhonePresenter> implements SettingContract.UpdatePhoneView {
    @BindView(R.id.updatePhone_xet_phone)
    XEditText xetPhone;
    @BindView(R.id.updatePhone_tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.updatePhone_xet_code)
    XEditText xetCode;
    @BindView(R.id.updatePhone_btn_submit)
    TextView btnSubmit;

    /**
     * Null until the first code is sent; onDestroy checks for null before cancelling.
     */
    private VerifyCodeTimerUtils countDownTimerUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void handleSuccess() {
        showMessage("修改手机号成功,请重新登录");
        // Saved under the "phone" key, reading the field's text at the time of success, before the
        // session is cleared and the login screen opens.
        SharedPreferencesUtils.setParam("phone", HUtil.ValueOf(xetPhone));
        backHelper.forward(LoginActivity.class);
        App.getInstance().loginOut();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void verifyCodeSuccess(String name) {
        // 60*1000 gives a 60000 ms countdown with a 1000 ms step, so about 60 ticks are drawn on
        // tvGetCode. Each successful send builds a new timer into this field.
        countDownTimerUtils = new VerifyCodeTimerUtils(tvGetCode, 60*1000, 1000);
        countDownTimerUtils.start();
        showMessage("短信验证码已发送");
    }

    @Override
    public SettingPresenterContract.UpdatePhonePresenter initPresenter() {
        return new SettingPresenterContract.UpdatePhonePresenter();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the timer stops updating tvGetCode once the screen
        // is gone. Setting the field to null stops it from holding the timer afterwards.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.updatePhone_tv_getCode, R.id.updatePhone_btn_submit})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view's id picks the action.
        switch (view.getId()) {
            case R.id.updatePhone_tv_getCode:
                presenter.sendVerifyCode(HUtil.ValueOf(xetPhone));
                break;
            case R.id.updatePhone_btn_submit:
                presenter.updatePhone(HUtil.ValueOf(xetPhone), HUtil.ValueOf(xetCode));
                break;
        }
    }
}
