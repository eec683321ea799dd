/*
 * Lets the user confirm, by tapping a check image, that the device's indicator light is on before
 * moving on. Each tap flips isSelected and swaps the icon to match. The next button shows a prompt
 * while unchecked; once checked, it opens ScanDriviceCodeActivity and closes this screen. The
 * lifecycle hooks are empty, and ButterKnife routes both clicks to onViewClicked.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.R;

/**
 * ======================================
 * 功    能：选择设备界面
 * ======================================
 */
public class AddDeviceActivity extends BaseActivity{
    @BindView(R.id.addDevice_titleBar)           TitleBar titleBar;
    @BindView(R.id.addDevice_iv_select)          ImageView ivSelect;
    @BindView(R.id.addDevice_btn_next)           TextView btnNext;
    /**
     * Starts false, so the next button is blocked until the first tap on the image.
     */
    private boolean isSelected = false;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_device;
    }
    @Override
    protected void initData() {}

    @Override
    protected void initView() {}
    @Override
    protected void initListener() {}

    @OnClick({R.id.addDevice_btn_next, R.id.addDevice_iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addDevice_iv_select:
                if (!isSelected){
                    isSelected = true;
                }
                else {
                    isSelected = false;
                }
                // The icon is set after every flip, so it always shows the current state.
                ivSelect.setImageResource(isSelected ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
                break;
            case R.id.addDevice_btn_next:
                if(!isSelected) {
                    showMessage("请先确定指示灯已经点亮");
                } else {
                    //扫码添加设备
                    backHelper.forwardAndFinish(ScanDriviceCodeActivity.class);
                }
                break;
        }
    }

}
