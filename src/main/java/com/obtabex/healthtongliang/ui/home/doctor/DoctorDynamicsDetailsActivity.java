/*
 * Detail screen that only supplies its layout; its data, view and listener setup steps are all
 * left empty.
 */
package com.obtabex.healthtongliang.ui.home.doctor;

import com.loper7.base.ui.BaseActivity;
import com.obtabex.healthtongliang.R;

public class DoctorDynamicsDetailsActivity extends BaseActivity{


    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor_dynamics_details;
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
}
