/*
 * Menu of health indicators: each tile either opens HealthMonitorCommonActivity with an integer
 * type code and a display name, or shows a not-available message. The codes sent here (3, 1, 6, 8,
 * 5) are the ones the activity's initView has reference ranges for. Of these, 3 is the only code
 * the activity treats as two-value blood pressure. The init hooks are empty; all the work happens
 * in the click handler.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.ui.BaseFragment;
import com.obtabex.healthtongliang.R;

/**
 * 健康检测
 */
public class HealthMonitorFragment extends BaseFragment {
    @BindView(R.id.healthMonitor_btn_bloodPressure)
    TextView btnBloodPressure;
    @BindView(R.id.healthMonitor_btn_bloodSugar)
    TextView btnBloodSugar;
    @BindView(R.id.healthMonitor_btn_weight)
    TextView btnWeight;
    @BindView(R.id.healthMonitor_btn_bloodOxygen)
    TextView btnBloodOxygen;
    @BindView(R.id.healthMonitor_btn_electrocardiogram)
    TextView btnElectrocardiogram;
    @BindView(R.id.healthMonitor_btn_stepNumber)
    TextView btnStepNumber;
    @BindView(R.id.healthMonitor_btn_temperature)
    TextView btnTemperature;


    /**
     * The arguments Bundle is empty, and nothing in this fragment reads it.
     */
    public static HealthMonitorFragment newInstance() {
        HealthMonitorFragment fragment = new HealthMonitorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_monitor;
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
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is inherited; unbinding nulls the button fields and removes their listeners
        // when the view is destroyed, and a second call would throw IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.healthMonitor_btn_bloodPressure, R.id.healthMonitor_btn_bloodSugar, R.id.healthMonitor_btn_weight, R.id.healthMonitor_btn_bloodOxygen, R.id.healthMonitor_btn_stepNumber, R.id.healthMonitor_btn_electrocardiogram, R.id.healthMonitor_btn_temperature})
    public void onViewClicked(View view) {
        Intent intent;
        // Each launching case builds a fresh Intent with both extras the activity reads in
        // initData; without type the activity would fall back to 1.
        switch (view.getId()) {
            case R.id.healthMonitor_btn_bloodPressure://血压
                intent = new Intent(context, HealthMonitorCommonActivity.class);
                // 3 selects the activity's blood pressure path, with the extra diastolic panel and
                // the two-value bean.
                intent.putExtra("type", 3);
                intent.putExtra("typeName", "血压");
                backHelper.forward(intent);
                break;
            case R.id.healthMonitor_btn_bloodSugar://血糖
                intent = new Intent(context, HealthMonitorCommonActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("typeName", "血糖");
                backHelper.forward(intent);
                break;
            case R.id.healthMonitor_btn_weight://体重
                intent = new Intent(context, HealthMonitorCommonActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("typeName", "体重");
                backHelper.forward(intent);
                break;
            case R.id.healthMonitor_btn_bloodOxygen://血氧
                intent = new Intent(context, HealthMonitorCommonActivity.class);
                intent.putExtra("type", 8);
                intent.putExtra("typeName", "血氧");
                backHelper.forward(intent);
                break;
            // Step count and electrocardiogram have no type code and only show a message.
            case R.id.healthMonitor_btn_stepNumber:
                showMessage("暂未开通该功能");
                break;
            case R.id.healthMonitor_btn_electrocardiogram:
                showMessage("暂未开通该功能");
                break;
            case R.id.healthMonitor_btn_temperature://体温
                intent = new Intent(context, HealthMonitorCommonActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("typeName", "体温");
                backHelper.forward(intent);
                break;
        }
    }
}
