/*
 * Serves as one page of the indicators screen for any metric name the activity passes in. initData
 * maps the name to a request type and a unit. lazyLoad then requests the data once, and only when
 * the name was recognised. setKeyIndicators draws the chart, fills the detail views from the first
 * reading and builds the reference range. Point taps refill the same views from the tapped entry.
 */
package com.obtabex.healthtongliang.ui.health.index;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.loper7.base.ui.LazyLoadMvpFragment;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.LineChartKeyIndicatorsManager;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.UserMetricsListBean;
import com.obtabex.healthtongliang.iview.HealthContract;
import com.obtabex.healthtongliang.presenter.HealthPresenterContract;

/**
 * A generic metric page. It loads data lazily, only for a recognised indicator name, and shows an
 * error state when the first request fails.
 */
public class HealthMetricsFragment extends LazyLoadMvpFragment<HealthContract.IndexView, HealthPresenterContract.IndexViewPresenter> implements HealthContract.IndexView {
    @BindView(R.id.healthIndex_lineChart)
    LineChart lineChart;
    @BindView(R.id.healthIndex_tv_title)
    TextView tvTitle;
    @BindView(R.id.healthIndex_tv_value)
    TextView tvValue;
    @BindView(R.id.healthIndex_tv_reference)
    TextView tvReference;
    @BindView(R.id.healthIndex_tv_content)
    TextView tvContent;
    @BindView(R.id.healthIndex_tv_time)
    TextView tvTime;
    @BindView(R.id.healthIndex_tv_tag)
    TextView tvTag;
    @BindView(R.id.healthIndex_loadingLayout)
    LoadingLayout loadingLayout;

    LineChartKeyIndicatorsManager lineChartKeyIndicatorsManager;

    /**
     * All three are set by initData; an unrecognised name leaves type at "-1" and unit null.
     */
    private String indicatorsName, indicatorsType, indicatorsUnit;//指标名称、类型、和单位

    /**
     * The name travels in the arguments Bundle, so the fragment can read it back in initData after
     * being recreated.
     */
    public static HealthMetricsFragment newInstance(String indicatorsName) {
        Bundle args = new Bundle();
        args.putString("indicatorsName", indicatorsName);
        HealthMetricsFragment fragment = new HealthMetricsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HealthPresenterContract.IndexViewPresenter initPresenter() {
        return new HealthPresenterContract.IndexViewPresenter();
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_index;
    }

    @Override
    protected void initData() {
        // The "-1" default must come before the lookup, because names with no matching case leave
        // the type untouched.
        indicatorsType = "-1";//未知指标，不请求数据
        // getArguments is non-null only when the fragment was built through newInstance.
        indicatorsName = getArguments().getString("indicatorsName");
        setIndicatorsInfoFromIndicatorsName(indicatorsName);//根据名称设置类型和单位
    }

    @Override
    protected void initView() {
        tvTitle.setText(indicatorsName);
        lineChartKeyIndicatorsManager = new LineChartKeyIndicatorsManager(context, lineChart);
    }

    @Override
    protected void initListener() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                BloodSugarBean.BloodGlucoseBean entityValue = (BloodSugarBean.BloodGlucoseBean) e.getData();
                tvValue.setText("诊断值：" + entityValue.getBlood_sugar() + indicatorsUnit);
                tvTime.setText("诊断时间：" + entityValue.getTime());
                tvContent.setText("诊断提醒：" + entityValue.getFriendly_reminder());
                tvTag.setVisibility(TextUtils.equals("0", entityValue.getSuggest()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Requests once per fragment and only for known types; for example "体温" becomes type "5",
        // so this calls getUserKeyIndicators("5", "1").
        if (!TextUtils.equals(indicatorsType, "-1") && isFirst)
            presenter.getUserKeyIndicators(indicatorsType, "1");
    }

    @Override
    public void setKeyIndicators(BloodSugarBean entity) {
        // Cleared before the empty check, so even an empty reply stops later lazyLoad requests and
        // full-page loading states.
        isFirst = false;
        // The check needs both the readings and the basic data; missing either shows the Empty
        // state.
        if (entity == null || entity.getBlood_glucose() == null || entity.getBlood_glucose().size() <= 0 || entity.getBasic_data() == null || entity.getBasic_data().size() <= 0) {
            loadingLayout.setStatus(LoadingLayout.Empty);
            return;
        }
        loadingLayout.setStatus(LoadingLayout.Success);
        // The chart label is the name followed by the unit in brackets, such as "体温(℃)".
        lineChartKeyIndicatorsManager.showLineChart(entity, indicatorsName + "(" + indicatorsUnit + ")", ContextCompat.getColor(context, R.color.colorAccent));
        lineChartKeyIndicatorsManager.setDescription("时间");
        BloodSugarBean.BloodGlucoseBean value_0 = entity.getBlood_glucose().get(0);
        tvValue.setText("诊断值：" + value_0.getBlood_sugar() + indicatorsUnit);
        tvTime.setText("诊断时间：" + value_0.getTime());
        tvContent.setText("诊断提醒：" + value_0.getFriendly_reminder());
        tvTag.setVisibility(TextUtils.equals("0", value_0.getSuggest()) ? View.GONE : View.VISIBLE);
        // The range reads element 1 first and element 0 second, so basic_data needs at least two
        // elements here, or get(1) throws IndexOutOfBoundsException.
        tvReference.setText("参考值：" + entity.getBasic_data().get(1).getA1() + " " + indicatorsUnit + " - " + entity.getBasic_data().get(0).getA1() + " " + indicatorsUnit);

    }

    @Override
    public void setMetricsData(UserMetricsListBean entity) {

    }

    @Override
    public void setBloodChart(BloodPressureBean entity) {

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // Without an else branch, loading calls after the first reply change nothing on screen.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void apiException(ApiException e) {
        // The Error page appears only before any reply; later failures leave the current content
        // in place.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Error);
    }

    private void setIndicatorsInfoFromIndicatorsName(String indicatorsName) {
        // Switching on a String throws NullPointerException for null, so the argument must be
        // present.
        switch (indicatorsName) {
            case "空腹血糖":
                indicatorsType = "1";
                indicatorsUnit = "mmol/L";
                break;
            case "体温":
                indicatorsType = "5";
                indicatorsUnit = "℃";
                break;
            case "心电":
                indicatorsType = "7";
                indicatorsUnit = "bpm";
                break;
            case "腰围":
                indicatorsType = "9";
                indicatorsUnit = "cm";
                break;
            case "血氧":
                indicatorsType = "8";
                indicatorsUnit = "%";
                break;
            case "身高":
                indicatorsType = "2";
                indicatorsUnit = "cm";
                break;
            case "体重":
                indicatorsType = "6";
                indicatorsUnit = "kg";
                break;
        }
    }
}
