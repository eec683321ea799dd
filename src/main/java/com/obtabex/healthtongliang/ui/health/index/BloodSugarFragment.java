/*
 * Shows a blood-glucose line chart and the details of one reading. initView creates the chart
 * manager and asks the presenter for indicators with arguments "1" and "1". The presenter's answer
 * comes back through setKeyIndicators into setBloodSugar, which draws the chart and fills the text
 * views from the first reading. Tapping a chart point fills the same views from that point's
 * attached data. The inherited isFirst flag decides whether loading and no-network states show in
 * the LoadingLayout or go to the base class.
 */
package com.obtabex.healthtongliang.ui.health.index;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.LineChartKeyIndicatorsManager;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.UserMetricsListBean;
import com.obtabex.healthtongliang.iview.HealthContract;
import com.obtabex.healthtongliang.presenter.HealthPresenterContract;

public class BloodSugarFragment extends BaseMvpFragment<HealthContract.IndexView, HealthPresenterContract.IndexViewPresenter> implements HealthContract.IndexView {
    @BindView(R.id.healthIndex_lineChart)
    LineChart lineChart;
    @BindView(R.id.healthIndex_tv_title)
    TextView tvTitle;
    @BindView(R.id.healthIndex_tv_tag)
    TextView tvTag;
    @BindView(R.id.healthIndex_tv_reference)
    TextView tvReference;
    @BindView(R.id.healthIndex_tv_content)
    TextView tvContent;
    @BindView(R.id.healthIndex_tv_time)
    TextView tvTime;
    @BindView(R.id.healthIndex_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Assigned in initView and used by setBloodSugar, so data must not be delivered before
     * initView has run.
     */
    LineChartKeyIndicatorsManager lineChartKeyIndicatorsManager;

    public static BloodSugarFragment newInstance() {
        BloodSugarFragment fragment = new BloodSugarFragment();
        return fragment;
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_index;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        lineChartKeyIndicatorsManager = new LineChartKeyIndicatorsManager(context, lineChart);
        // The request is made only after the chart manager exists, because the reply is drawn
        // through it.
        presenter.getUserKeyIndicators("1", "1");
    }

    @Override
    protected void initListener() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast requires every chart entry to carry a BloodGlucoseBean as its data; an
                // entry with other data throws ClassCastException here.
                BloodSugarBean.BloodGlucoseBean entityValue = (BloodSugarBean.BloodGlucoseBean) e.getData();
                tvTitle.setText(entityValue.getTitle());
                tvTime.setText("诊断时间：" + entityValue.getTime());
                tvContent.setText(entityValue.getFriendly_reminder());
                // The tag is hidden only when suggest is exactly "0"; any other value, including
                // null, makes it visible.
                tvTag.setVisibility(TextUtils.equals("0", entityValue.getSuggest()) ? View.GONE : View.VISIBLE);
                tvReference.setText("参考值：接口未返回数据");
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    public void setBloodSugar(BloodSugarBean entity) {
        // A null bean, a null list or an empty list shows the Empty state and returns early,
        // leaving the chart untouched and isFirst still true.
        if (entity == null || entity.getBlood_glucose() == null || entity.getBlood_glucose().size() <= 0) {
            loadingLayout.setStatus(LoadingLayout.Empty);
            return;
        }
        // Cleared only once real data arrives; from then on showLoading defers to the base class
        // and noNetWork no longer changes the layout.
        isFirst = false;
        lineChartKeyIndicatorsManager.showLineChart(entity, "血糖（mmol/L）", ContextCompat.getColor(context, R.color.colorAccent));
        lineChartKeyIndicatorsManager.setDescription("血糖");
        // The list has at least one element here, so get(0) is safe; that first reading is what
        // the detail views show before any point is tapped.
        BloodSugarBean.BloodGlucoseBean value_0 = entity.getBlood_glucose().get(0);
        tvTitle.setText(value_0.getTitle());
        tvTime.setText("诊断时间：" + value_0.getTime());
        tvContent.setText(value_0.getFriendly_reminder());
        tvTag.setVisibility(TextUtils.equals("0", value_0.getSuggest()) ? View.GONE : View.VISIBLE);
        tvReference.setText("参考值：接口未返回数据");
    }

    @Override
    public void setKeyIndicators(BloodSugarBean entity) {
        // The presenter's reply is handled entirely by setBloodSugar, so both paths share the same
        // empty check.
        setBloodSugar(entity);
    }

    @Override
    public void setMetricsData(UserMetricsListBean entity) {

    }

    @Override
    public void setBloodChart(BloodPressureBean entity) {

    }

    @Override
    public HealthPresenterContract.IndexViewPresenter initPresenter() {
        return new HealthPresenterContract.IndexViewPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The No_Network page is shown only while nothing has loaded yet; after that, only the
        // base class reacts.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // Before the first data, the full-page LoadingLayout spinner is used; afterwards the base
        // class's own loading display is used.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Sets Success whatever isFirst is, then lets the base class hide its own indicator.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

}
