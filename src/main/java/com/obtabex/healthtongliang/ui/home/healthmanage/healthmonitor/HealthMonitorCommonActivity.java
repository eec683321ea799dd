/*
 * Shows a chart of one health indicator, chosen by the integer type passed in the launching
 * Intent, over a day, week or month. initData reads type and typeName. initView sets up the panels
 * and reference ranges and asks the presenter for day data once. The view methods
 * setHealthMonitorCommonData and setHealthMonitoringBloodPressureData take the results, redraw the
 * chart and fill the header from the first point. Tapping a chart point refills the header from
 * that point's bean, and the dimension buttons recolor themselves and request data again. Type 3
 * is handled as blood pressure with two values; every other type uses the single-value bean.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage.healthmonitor;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.LineChartBloodPressureManager;
import com.obtabex.healthtongliang.adapter.LineChartKeyIndicatorsManager;
import com.obtabex.healthtongliang.bean.HealthMonitoringBloodPressureBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringStandardBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.ui.my.device.DeviceListActivity;

public class HealthMonitorCommonActivity extends BaseMvpActivity<HealthManageContract.HealthMonitorView, HealthManagePresenterContract.HealthMonitorPresenter> implements HealthManageContract.HealthMonitorView {
    //时间维度：1.日2.周3.月
    private final int DIMENSION_DAY = 1;
    private final int DIMENSION_WEEK = 2;
    private final int DIMENSION_MONTH = 3;
    /**
     * Request code for the manual input screen; onActivityResult reacts only to this code.
     */
    private final int REQUEST_CODE_MANUAL_INPUT = 1001;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.healthMonitorCommon_tv_time)
    TextView tvTime;
    @BindView(R.id.healthMonitorCommon_tv_HealthIndicatorName)
    TextView tvHealthIndicatorName;
    @BindView(R.id.healthMonitorCommon_tv_HealthIndicatorValue)
    TextView tvHealthIndicatorValue;
    @BindView(R.id.healthMonitorCommon_tv_sub_HealthIndicator_value)
    TextView tvSubHealthIndicatorValue;
    @BindView(R.id.healthMonitorCommon_linear_sub_HealthIndicator)
    LinearLayout linearSubHealthIndicator;
    @BindView(R.id.healthMonitorCommon_tv_HealthIndicator_unit)
    TextView tvHealthIndicatorUnit;
    @BindView(R.id.healthMonitorCommon_btn_deviceInput)
    TextView btnDeviceInput;
    @BindView(R.id.healthMonitorCommon_btn_manualInput)
    TextView btnManualInput;
    @BindView(R.id.healthMonitorCommon_btn_date_day)
    TextView btnDateDay;
    @BindView(R.id.healthMonitorCommon_btn_date_week)
    TextView btnDateWeek;
    @BindView(R.id.healthMonitorCommon_btn_date_month)
    TextView btnDateMonth;
    @BindView(R.id.healthMonitorCommon_lineChart)
    LineChart lineChart;
    @BindView(R.id.healthMonitorCommon_tv_standard_range)
    TextView tvStandardRange;
    @BindView(R.id.healthMonitorCommon_tv_sub_standard_range)
    TextView tvSubStandardRange;
    //类型
    private int type;
    //类型名称
    private String typeName;

    @Override
    protected void setStatusBar(int color) {
        super.setStatusBar(R.color.color_accent_21A6AB);
        setDarkStatusIcon(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_monitor_common;
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the extra is missing, so the screen falls back to the case 1 ranges
        // below and the single-value chart.
        type = getIntent().getIntExtra("type", 1);
        // May be null if the caller omits it; it is shown in the title and used in the chart's
        // dataset label.
        typeName = getIntent().getStringExtra("typeName");
    }

    @Override
    protected void initView() {
        titleBar.setNameText(typeName);
        if (type == 3) {//血压监测，显示收缩压与舒张压面板
            linearSubHealthIndicator.setVisibility(View.VISIBLE);
        } else {
            linearSubHealthIndicator.setVisibility(View.GONE);
        }
        // The chart shows this text while it holds no data, which is the state both data methods
        // leave it in when the response is empty.
        lineChart.setNoDataText("当前时间段暂无健康监测数据");

        // Only types 1, 3, 5, 6 and 8 get reference-range text; any other type keeps whatever the
        // layout gives these two views.
        switch (type) {
            case 1:
                tvStandardRange.setText("空腹血糖: 3.9 - 6.1 mmol/L");
                tvSubStandardRange.setText("餐后一小时血糖: 6.7 - 9.4 mmol/L");
                break;
            case 3:
                tvStandardRange.setText("60mmHg < 舒张压 < 90 mmHg");
                tvSubStandardRange.setText("90mmHg < 收缩压 < 140 mmHg");
                break;
            case 5:
                tvStandardRange.setText("口腔体温: 36.3 - 37.2℃");
                tvSubStandardRange.setText("腋窝体温: 36.1 - 37℃");
                break;
            case 6:
                tvStandardRange.setText("男性标准体重: (身高cm － 80) × 70﹪");
                tvSubStandardRange.setText("女性标准体重: (身高cm － 70) × 60﹪");
                break;
            case 8:
                tvStandardRange.setText("动脉血血氧饱和度: 约98%");
                tvSubStandardRange.setText("静脉血血氧饱和度: 约75%");
                break;
        }

        // isFirst is inherited; both data methods set it to false, so once a response has arrived
        // a later initView does not send this day request again. The two trailing arguments are
        // empty here and in every other request in this class.
        if (isFirst) {
            presenter.getHealthMonitorData(type, DIMENSION_DAY, "", "");
        }
    }

    @Override
    protected void initListener() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast must match the bean behind the drawn chart: each Entry's data must be a
                // HealthMonitoringStandardBean.XitemsBean for non-3 types and a
                // HealthMonitoringBloodPressureBean.XitemsBean for type 3. Any other class throws
                // ClassCastException, and null data throws NullPointerException.
                if (type != 3) {
                    HealthMonitoringStandardBean.XitemsBean data = (HealthMonitoringStandardBean.XitemsBean) e.getData();
                    tvTime.setText(data.getTime());
                    tvHealthIndicatorName.setText(data.getTitle());
                    tvHealthIndicatorValue.setText(data.getIndex_value());
                } else {
                    HealthMonitoringBloodPressureBean.XitemsBean data = (HealthMonitoringBloodPressureBean.XitemsBean) e.getData();
                    tvTime.setText(data.getTime());
                    tvHealthIndicatorName.setText(data.getTitle());
                    // The main value shows systolic, and the sub panel shows diastolic; initView
                    // makes that panel visible only for type 3.
                    tvHealthIndicatorValue.setText(data.getSystolic_index_value());
                    tvSubHealthIndicatorValue.setText(data.getDiastolic_index_value());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void setHealthMonitorCommonData(HealthMonitoringStandardBean data) {
        // Set before the emptiness check, so even an empty response stops the request in initView
        // from repeating.
        isFirst = false;
        // Clearing before the check means a dimension with no points replaces the old curve with
        // the no-data text instead of leaving stale data on screen.
        lineChart.clear();
        // Both lists must be non-empty; an empty Yitems alone also counts as no data. On return
        // the header keeps the values from the previous load.
        if (data == null || data.getXitems() == null || data.getXitems().size() <= 0 || data.getYitems() == null || data.getYitems().size() <= 0) {
            return;
        }
        LineChartKeyIndicatorsManager lineChartManager = new LineChartKeyIndicatorsManager(context, lineChart);
        // The header starts on the first x item, with the same fields onValueSelected fills when a
        // point is tapped.
        tvTime.setText(data.getXitems().get(0).getTime());
        tvHealthIndicatorName.setText(data.getXitems().get(0).getTitle());
        tvHealthIndicatorUnit.setText(Constants.IndicatorUint.getIndicatorUint(type));
        tvHealthIndicatorValue.setText(data.getXitems().get(0).getIndex_value());

        // The label is typeName followed by the unit in parentheses. For typeName 体重 it reads
        // 体重(...), holding whatever getIndicatorUint(6) returns.
        lineChartManager.showLineChart(data, typeName + "(" + Constants.IndicatorUint.getIndicatorUint(type) + ")", ContextCompat.getColor(context, R.color.colorAccent));
        lineChartManager.setDescription("时间");
    }

    /**
     * 设置血压指标数据
     *
     * @param data 血压指标数据
     */
    @Override
    public void setHealthMonitoringBloodPressureData(HealthMonitoringBloodPressureBean data) {
        isFirst = false;
        // Same clearing and guard as setHealthMonitorCommonData, applied to the two-value bean.
        lineChart.clear();
        if (data == null || data.getXitems() == null || data.getXitems().size() <= 0 || data.getYitems() == null || data.getYitems().size() <= 0) {
            return;
        }
        // Unlike the single-value path, no label or colour is passed; the manager gets the whole
        // bean.
        LineChartBloodPressureManager lineChartManager = new LineChartBloodPressureManager(context, lineChart);
        lineChartManager.showLineChart(data);
        lineChartManager.setDescription("时间");
        tvTime.setText(data.getXitems().get(0).getTime());
        tvHealthIndicatorName.setText(data.getXitems().get(0).getTitle());
        tvHealthIndicatorValue.setText(data.getXitems().get(0).getSystolic_index_value());
        tvSubHealthIndicatorValue.setText(data.getXitems().get(0).getDiastolic_index_value());
        tvHealthIndicatorUnit.setText(Constants.IndicatorUint.getIndicatorUint(type));
    }

    @OnClick({R.id.healthMonitorCommon_btn_deviceInput, R.id.healthMonitorCommon_btn_manualInput, R.id.healthMonitorCommon_btn_date_day, R.id.healthMonitorCommon_btn_date_week, R.id.healthMonitorCommon_btn_date_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.healthMonitorCommon_btn_deviceInput://设备录入
                // Opens the device list without a request code, so returning from it does not
                // refresh the chart.
                backHelper.forward(DeviceListActivity.class);
                break;
            case R.id.healthMonitorCommon_btn_manualInput://手动录入
                Intent intent = new Intent(activity, HealthMonitorManualInputActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("typeName", typeName);
                // Started with REQUEST_CODE_MANUAL_INPUT, so onActivityResult can reload the data
                // when that screen returns result code 1024.
                backHelper.forward(intent, REQUEST_CODE_MANUAL_INPUT);
                break;
            case R.id.healthMonitorCommon_btn_date_day://天
                // Each case sets all three buttons: the selected one gets colorBackGround text on
                // green, and the other two get gray text on colorBackGround. This way the
                // highlight moves instead of accumulating.
                btnDateDay.setTextColor(ContextCompat.getColor(context, R.color.colorBackGround));
                btnDateWeek.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
                btnDateMonth.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
                btnDateDay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_green_30B36E));
                btnDateWeek.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
                btnDateMonth.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
                // Each tap fetches again, even for the dimension already shown. The chosen
                // dimension is not stored, so a refresh after manual input always goes back to
                // day.
                presenter.getHealthMonitorData(type, DIMENSION_DAY, "", "");
                break;
            case R.id.healthMonitorCommon_btn_date_week://周
                btnDateDay.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
                btnDateWeek.setTextColor(ContextCompat.getColor(context, R.color.colorBackGround));
                btnDateMonth.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
                btnDateDay.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
                btnDateWeek.setBackgroundColor(ContextCompat.getColor(context, R.color.color_green_30B36E));
                btnDateMonth.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
                presenter.getHealthMonitorData(type, DIMENSION_WEEK, "", "");
                break;
            case R.id.healthMonitorCommon_btn_date_month://月
                btnDateDay.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
                btnDateWeek.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
                btnDateMonth.setTextColor(ContextCompat.getColor(context, R.color.colorBackGround));
                btnDateDay.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
                btnDateWeek.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
                btnDateMonth.setBackgroundColor(ContextCompat.getColor(context, R.color.color_green_30B36E));
                presenter.getHealthMonitorData(type, DIMENSION_MONTH, "", "");
                break;
        }
    }

    @Override
    public HealthManagePresenterContract.HealthMonitorPresenter initPresenter() {
        return new HealthManagePresenterContract.HealthMonitorPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 refreshes the chart. RESULT_OK (-1), RESULT_CANCELED (0) or any
        // other code leaves the current chart.
        if (resultCode == 1024) {
            switch (requestCode) {
                case REQUEST_CODE_MANUAL_INPUT://手动录入回调，刷新当前数据
                    // Reloads the day dimension and highlights its button, as a tap on it does.
                    onViewClicked(btnDateDay);
                    break;
            }
        }
    }
}
