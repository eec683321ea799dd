/*
 * Hosts a ReportFragment created with "select" in the chooseReport_controller container, and sets
 * result code 1024 as soon as it starts, so any return to the caller carries that code.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import com.loper7.base.ui.BaseActivity;
import com.obtabex.healthtongliang.R;

/**
 * 选择报告
 */
public class ChooseReportActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_report;
    }

    @Override
    protected void initData() {
        setResult(1024);
    }

    @Override
    protected void initView() {
        ReportFragment reportFragment = new ReportFragment("select");
        getSupportFragmentManager().beginTransaction().add(R.id.chooseReport_controller, reportFragment).commit();
    }

    @Override
    protected void initListener() {

    }

}
