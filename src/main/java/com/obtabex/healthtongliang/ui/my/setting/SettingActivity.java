/*
 * Settings screen that sends each row tap to a follow-up screen, a site switch, the help web page
 * or logout. Site switching is a round trip through the presenter: the tap asks for the site list,
 * setSiteData shows it in a single-choice dialog, and the chosen name goes back to the presenter.
 * The presenter then answers with changeSiteSuccess. The password row depends on the real-name
 * verification state held by App, while the phone row opens its screen directly. Logout and the
 * password flow both end by handing control to LoginActivity.
 */
package com.obtabex.healthtongliang.ui.my.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.AppManager;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.SiteBean;
import com.obtabex.healthtongliang.iview.SettingContract;
import com.obtabex.healthtongliang.presenter.SettingPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.ui.my.auth.AuthenticationActivity;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<SettingContract.SettingView, SettingPresenterContract.SettingPresenter> implements SettingContract.SettingView {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        try {
            // Shows the integer versionCode, not versionName, after the label, so a versionCode of
            // 12 reads 当前版本号：12. If the package lookup throws, the stack trace is printed and the
            // label keeps its existing text.
            tvVersion.setText("当前版本号：" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * ButterKnife fills these from the layout. Only tvVersion is read in this class; the rows are
     * reached through their ids in onViewClicked.
     */
    @BindView(R.id.setting_stv_updatePassword)
    SuperTextView stvUpdatePassword;
    @BindView(R.id.setting_stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.setting_stv_change_site)
    SuperTextView stvChangeSite;
    @BindView(R.id.setting_stv_help)
    SuperTextView stvHelp;
    @BindView(R.id.setting_stv_loginOut)
    SuperTextView stvLoginOut;
    @BindView(R.id.setting_tv_version)
    TextView tvVersion;

    @Override
    public void setSiteData(List<SiteBean> list) {
        // Receives the site list requested at the change-site click. The success message and the
        // user info reload follow the server's answer in changeSiteSuccess.
        HSelector.chooseSingleText(context, "请选择要切换区域站点", list, new HSelector.TransparentDialogListener.onChooseSingleText() {
            @Override
            public void onChooseSingeText(String name) {
                // The presenter receives the chosen display name as picked in the dialog, not an
                // index into the list.
                presenter.changeSite(name);
            }
        });

    }

    @Override
    public void changeSiteSuccess() {
        showMessage("切换成功");
        App.getInstance().updateUserInfoByAPI();
    }

    @OnClick({R.id.setting_stv_updatePassword, R.id.setting_stv_setting, R.id.setting_stv_change_site,
            R.id.setting_stv_help, R.id.setting_stv_loginOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_stv_updatePassword:
                // The state read from App decides the route. 0 and 3 both lead to the
                // authentication prompt, 2 only shows an under-review alert, and any other value
                // falls to default and opens the password screen; for example, 1 forwards to
                // UpdatePasswordActivity.
                Integer type = App.getInstance().isVerified();
                switch (type) {
                    case 0:
                    case 3:
                        HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(context, AuthenticationActivity.class);
                                // Started for a result with request code 0, and only after the
                                // user taps the confirm button of the prompt.
                                startActivityForResult(intent, 0);
                            }
                        });
                        break;
                    case 2:
                        HSelector.alert(context, "实名认证审核中...");
                        break;
                    default:
                        backHelper.forward(UpdatePasswordActivity.class);
                        break;
                }
                break;
            case R.id.setting_stv_setting:
                backHelper.forward(UpdatePhoneActivity.class);
                break;
            case R.id.setting_stv_change_site:
                // Only requests the data; the dialog appears later, when the presenter calls
                // setSiteData with the list.
                presenter.getResidentsAllSites();
                break;
            case R.id.setting_stv_help:
                // The relative path is appended directly to ServiceFactory.host(), so any
                // separator between them must come from the host value.
                WebActivity.openWeb(activity, ServiceFactory.host() + "ResidentApp/HelpMessage/Index");
                break;
            case R.id.setting_stv_loginOut:
                HSelector.choose(context, "您确认要退出当前账号吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        // Runs only after the user confirms. It starts the login screen first,
                        // then clears the session through App, then has AppManager finish its
                        // tracked activities.
                        backHelper.forward(LoginActivity.class);
                        App.getInstance().loginOut();
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
                break;
        }
    }

    @Override
    public SettingPresenterContract.SettingPresenter initPresenter() {
        // Each activity instance builds its own presenter.
        return new SettingPresenterContract.SettingPresenter();
    }
}
