/*
 * Shows the user's blood-pressure history as a line chart with a detail panel for one reading.
 * Loading is lazy: lazyLoad asks the presenter for the chart only while the inherited isFirst flag
 * is still set. setBloodChart then fills the chart and shows the first reading. Tapping a chart
 * point replaces the detail panel with that point's reading, taken from the data object attached
 * to the entry. Before the first result, loading, network and API failures appear as LoadingLayout
 * states; after it, the base class handles them.
 */
package com.obtabex.healthtongliang.ui.health.index;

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
import com.obtabex.healthtongliang.adapter.LineChartBloodPressureManager;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.UserMetricsListBean;
import com.obtabex.healthtongliang.iview.HealthContract;
import com.obtabex.healthtongliang.presenter.HealthPresenterContract;

public class BloodPressureFragment extends LazyLoadMvpFragment<HealthContract.IndexView, HealthPresenterContract.IndexViewPresenter> implements HealthContract.IndexView {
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
    @BindView(R.id.healthIndex_tv_value)
    TextView tvValue;

    /**
     * Created in initView and used by setBloodChart to draw the chart, so the view must be
     * initialised before data arrives.
     */
    LineChartBloodPressureManager lineChartBloodPressureManager;

    public static BloodPressureFragment newInstance() {
        BloodPressureFragment fragment = new BloodPressureFragment();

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
        lineChartBloodPressureManager = new LineChartBloodPressureManager(context, lineChart);

    }

    @Override
    protected void initListener() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast needs each plotted entry to carry a BloodChartBean as its data.
                BloodPressureBean.BloodChartBean bloodChartBean = (BloodPressureBean.BloodChartBean) e.getData();
                tvValue.setText("舒张压:" + bloodChartBean.getDiastolic_pressure() + " mmHg 收缩压:" + bloodChartBean.getSystolic_pressure() + " mmHg");
                tvTime.setText("诊断时间：" + bloodChartBean.getTime());
                tvContent.setText("诊断提醒：" + bloodChartBean.getFriendly_reminder());
                // The tag is hidden only when suggest equals "0"; any other value, null included,
                // shows it.
                tvTag.setVisibility(TextUtils.equals("0", bloodChartBean.getSuggest()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void setBloodChart(BloodPressureBean bloodPressureBean) {
        // Cleared even for an empty result, so lazyLoad will not request again and later failures
        // no longer replace the screen with an error state.
        isFirst = false;
        if (bloodPressureBean != null && bloodPressureBean.getBlood_chart() != null && bloodPressureBean.getBlood_chart().size() > 0) {
            //显示内容
            loadingLayout.setStatus(LoadingLayout.Success);
            lineChartBloodPressureManager.showLineChart(bloodPressureBean);
            lineChartBloodPressureManager.setDescription("时间");
            // The first list item is the reading shown until a point is tapped.
            BloodPressureBean.BloodChartBean bloodChartBean = bloodPressureBean.getBlood_chart().get(0);

            tvTitle.setText("血压");
            tvValue.setText("舒张压:" + bloodChartBean.getDiastolic_pressure() + " mmHg 收缩压:" + bloodChartBean.getSystolic_pressure() + " mmHg");
            tvTime.setText("诊断时间：" + bloodChartBean.getTime());
            tvContent.setText("诊断提醒：" + bloodChartBean.getFriendly_reminder());
            tvTag.setVisibility(TextUtils.equals("0", bloodChartBean.getSuggest()) ? View.GONE : View.VISIBLE);

            // The range prints basic_data entry 1 before entry 0, so basic_data needs at least two
            // entries whenever the chart list is non-empty.
            tvReference.setText("参考值："
                    + bloodPressureBean.getBasic_data().get(1).getA1()
                    + " mmHg - "
                    + bloodPressureBean.getBasic_data().get(0).getA1()
                    + " mmHg");
        } else {
            //展示空内容
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
    }

    /**
     * Required by HealthContract.IndexView; this page has no use for it.
     */
    @Override
    public void setMetricsData(UserMetricsListBean userMetricsListBean) {

    }

    /**
     * Also required by the interface and left empty here.
     */
    @Override
    public void setKeyIndicators(BloodSugarBean bloodSugarBean) {

    }

    @Override
    protected void lazyLoad() {
        // Requests only until the first result arrives; page is the inherited counter and is not
        // changed in this class.
        if (isFirst) {
            //加载数据
            presenter.getBloodChart(page);
        }
    }

    @Override
    public HealthPresenterContract.IndexViewPresenter initPresenter() {
        return new HealthPresenterContract.IndexViewPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            // Only before the first result; afterwards the chart already shown stays in place.
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void apiException(ApiException e) {
        super.apiException(e);
        if (isFirst) {
            // Same rule as noNetWork: the error state replaces the content only if nothing has
            // loaded yet.
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses the LoadingLayout's own loading state, and later loads use the base
        // class indicator.
        if(isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
