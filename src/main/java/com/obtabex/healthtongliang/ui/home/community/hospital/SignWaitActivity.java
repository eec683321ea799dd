/*
 * Shows the waiting page after a sign request. It refreshes the user's info on start. Both the
 * title bar back button and the system back key ask AppManager to finish DoctorActivity and
 * DoctorListActivity, then go back through backHelper.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import butterknife.BindView;

import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;

public class SignWaitActivity extends BaseActivity {

    @BindView(R.id.signWait_titleBar)
    TitleBar signWaitTitleBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_wait;
    }

    @Override
    protected void initData() {
        App.getInstance().updateUserInfoByAPI();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        signWaitTitleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                // Same steps as onBackPressed, so both back paths close the same screens.
                AppManager.getAppManager().finishActivity(DoctorActivity.class);
                AppManager.getAppManager().finishActivity(DoctorListActivity.class);
                backHelper.backward();
            }
        });
    }


    @Override
    public void onBackPressed() {
        AppManager.getAppManager().finishActivity(DoctorActivity.class);
        AppManager.getAppManager().finishActivity(DoctorListActivity.class);
        backHelper.backward();
    }

}
