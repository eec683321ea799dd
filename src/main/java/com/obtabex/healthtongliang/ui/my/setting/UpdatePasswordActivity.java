/*
 * Password-change screen. A submit tap sends the logged-in user's name and the three field values
 * to the presenter. handleSuccess is the presenter's callback once the change is accepted: it
 * shows a message asking the user to log in again, opens the login screen, clears the session and
 * finishes the tracked activities.
 */
package com.obtabex.healthtongliang.ui.my.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.iview.SettingContract;
import com.obtabex.healthtongliang.presenter.SettingPresenterContract;
import com.obtabex.healthtongliang.ui.login.LoginActivity;

public class UpdatePasswordActivity extends BaseMvpActivity<SettingContract.UpdatePasswordView, SettingPresenterContract.UpdatePasswordPresenter> implements SettingContract.UpdatePasswordView {
    @BindView(R.id.updatePassword_xet_oldPassword)
    XEditText xetOldPassword;
    @BindView(R.id.updatePassword_xet_newPassword)
    XEditText xetNewPassword;
    @BindView(R.id.updatePassword_xet_rePassword)
    XEditText xetRePassword;
    @BindView(R.id.updatePassword_btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_password;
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
        showMessage("修改密码成功,请重新登录");
        // Same exit order as logout in SettingActivity: login screen first, then session cleared,
        // then tracked activities finished.
        backHelper.forward(LoginActivity.class);
        App.getInstance().loginOut();
        AppManager.getAppManager().finishAllActivity();
    }

    @OnClick(R.id.updatePassword_btn_submit)
    public void onViewClicked() {
        // The argument order is user name, new password, repeated password, old password, which
        // differs from the order the fields are declared in. getUser_2() must return a user, so
        // this screen expects an active login.
        presenter.updatePassword(App.getInstance().getUser_2().getUser_name(), HUtil.ValueOf(xetNewPassword), HUtil.ValueOf(xetRePassword), HUtil.ValueOf(xetOldPassword));
    }

    @Override
    public SettingPresenterContract.UpdatePasswordPresenter initPresenter() {
        return new SettingPresenterContract.UpdatePasswordPresenter();
    }
}
