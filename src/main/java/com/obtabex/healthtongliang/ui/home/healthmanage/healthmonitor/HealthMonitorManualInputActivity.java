/*
 * Lets the user enter one health reading by hand: a ruler widget picks the value, a dialog picks
 * the time and, for type 1 only, another dialog picks the measurement state. `initData` reads
 * `type` and `typeName` from the launching intent. `initView` uses them to set the ruler ranges
 * and which extra rows show. `initListener` copies each ruler value into a label with a unit
 * suffix, and submit strips that suffix back off before handing the values to the presenter. Type
 * 3 uses a second ruler and `uploadResidentsBloodPressure`; every other type sends a single value.
 * On success the screen sets result 1024 and navigates back.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.qindachang.widget.RulerView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.ArrayList;

/**
 * 健康检测-手动录入
 */
public class HealthMonitorManualInputActivity extends BaseMvpActivity<HealthManageContract.HealthMonitorManualInputView, HealthManagePresenterContract.HealthMonitorManualInputPresenter>
        implements HealthManageContract.HealthMonitorManualInputView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.healthMonitorManualInput_stv_monitorTime)
    SuperTextView stvMonitorTime;
    @BindView(R.id.healthMonitorManualInput_stv_monitorState)
    SuperTextView stvMonitorState;
    @BindView(R.id.healthMonitorManualInput_tv_unit)
    TextView tvUnit;
    @BindView(R.id.healthMonitorManualInput_tv_inputValue)
    TextView tvInputValue;
    @BindView(R.id.healthMonitorManualInput_rulerView)
    RulerView rulerView;
    @BindView(R.id.healthMonitorManualInput_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.healthMonitorManualInput_tv_sub_unit)
    TextView tvSubUnit;
    @BindView(R.id.healthMonitorManualInput_tv_sub_inputValue)
    TextView tvSubInputValue;
    @BindView(R.id.healthMonitorManualInput_sub_rulerView)
    RulerView subRulerView;
    @BindView(R.id.healthMonitorManualInput_linear_sub)
    LinearLayout linearSub;

    /**
     * Defaults to 1 when the intent has no "type" extra. It drives the label text, ruler ranges,
     * visible rows, unit suffix, state check and which upload call is made.
     */
    private int type;
    private String typeName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_monitor_manual_input;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        typeName = getIntent().getStringExtra("typeName");
    }

    @Override
    protected void initView() {
        titleBar.setNameText(typeName);
        // Type 3 gets a fixed label for the main ruler; every other type builds its label from
        // `typeName` plus "值".
        if (type == 3) {
            tvUnit.setText("舒张压");
        } else {
            tvUnit.setText(typeName + "值");
        }
        // Only types 1, 3, 5, 6 and 8 get a `setValue` call here; any other type leaves the ruler
        // without one.
        switch (type) {
            case 1:
                // Type 1 is the only type that shows the state row, matching the state check on
                // submit.
                stvMonitorState.setVisibility(View.VISIBLE);
                rulerView.setValue(0, 0, 29, .1f);
                break;
            case 3:
                // Type 3 reveals the second row and gives both rulers the same setup, so the two
                // values share one range.
                linearSub.setVisibility(View.VISIBLE);
                rulerView.setValue(20, 20, 200, .1f);
                subRulerView.setValue(20, 20, 200, .1f);
                break;
            case 5:
                rulerView.setValue(35, 35, 42, .1f);
                break;
            case 6:
                rulerView.setValue(0, 0, 300, .1f);
                break;
            case 8:
                rulerView.setValue(0, 0, 99, .1f);
                break;
        }
    }

    @Override
    protected void initListener() {
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The label is the value, a space, then the unit for this type. Submit removes
                // only the unit text, so "5.6 " plus the unit is sent as "5.6 " with the space
                // kept.
                tvInputValue.setText(String.valueOf(value) + " "  + Constants.IndicatorUint.getIndicatorUint(type));
            }
        });
        subRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tvSubInputValue.setText(String.valueOf(value) + " " + Constants.IndicatorUint.getIndicatorUint(type));
            }
        });
    }

    @Override
    public HealthManagePresenterContract.HealthMonitorManualInputPresenter initPresenter() {
        return new HealthManagePresenterContract.HealthMonitorManualInputPresenter();
    }

    @Override
    public void upLoadResidentsIndicatorsSuccess() {
        showMessage("录入成功");
        // 1024 is the result code the caller can test for a successful entry.
        setResult(1024);
        backHelper.backward();
    }

    @OnClick({R.id.healthMonitorManualInput_stv_monitorTime, R.id.healthMonitorManualInput_stv_monitorState, R.id.healthMonitorManualInput_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chosen time replaces the row's right text. Submit treats the text "请选择" as "no
            // time chosen yet".
            case R.id.healthMonitorManualInput_stv_monitorTime:
                HSelector.chooseTime(true, false, context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String Time) {
                        stvMonitorTime.setRightString(Time);
                    }
                });
                break;
            case R.id.healthMonitorManualInput_stv_monitorState:
                // The option list is rebuilt on each click. The chosen text is later turned into a
                // code by `getRecordingPeriodCode` at submit.
                ArrayList<String> monitorStateDatas = new ArrayList<>();
                monitorStateDatas.add("空腹");
                monitorStateDatas.add("早餐前");
                monitorStateDatas.add("早餐后");
                monitorStateDatas.add("午餐前");
                monitorStateDatas.add("午餐后");
                monitorStateDatas.add("晚餐前");
                monitorStateDatas.add("晚餐后");
                monitorStateDatas.add("睡前");
                monitorStateDatas.add("凌晨1-3时");
                HSelector.chooseSingleText(context, "请选择测量状态", monitorStateDatas, new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String text) {
                        stvMonitorState.setRightString(text.toString());
                    }
                });
                break;
            case R.id.healthMonitorManualInput_btn_submit:
                // Comparing against the placeholder text is the only check that a time was picked.
                if (TextUtils.equals(stvMonitorTime.getRightString(), "请选择")) {
                    showMessage("请选择测试时间");
                    return;
                }
                // Only type 1 requires a state. Other types still pass the state row's current
                // text, possibly the placeholder, to `getRecordingPeriodCode`.
                if (type==1) {
                    if (TextUtils.equals(stvMonitorState.getRightString(), "请选择")) {
                        showMessage("请选择测试状态");
                        return;
                    }
                }
                // Type 3 sends the main ruler's value and the sub ruler's value as two separate
                // arguments; all other types send one value.
                if (type != 3) {
                    presenter.uploadResidentsIndicators(type, HUtil.ValueOf(tvInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""), stvMonitorTime.getRightString(), Constants.RecordingPeriod.getRecordingPeriodCode(stvMonitorState.getRightString()));
                }else{
                    presenter.uploadResidentsBloodPressure(type, HUtil.ValueOf(tvInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""),HUtil.ValueOf(tvSubInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""), stvMonitorTime.getRightString(), Constants.RecordingPeriod.getRecordingPeriodCode(stvMonitorState.getRightString()));
                }
                break;
        }
    }
}
