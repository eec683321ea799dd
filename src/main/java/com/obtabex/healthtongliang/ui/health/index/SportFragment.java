/*
 * Fragment on the health-index layout that binds its chart and text views, puts the loading layout
 * into its empty state and wraps the line chart in a LineChartKeyIndicatorsManager; it loads no
 * data and sets no listeners.
 */
package com.obtabex.healthtongliang.ui.health.index;

import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.loper7.base.ui.BaseFragment;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.LineChartKeyIndicatorsManager;

public class SportFragment extends BaseFragment {

    public static SportFragment newInstance() {
        return new SportFragment();
    }

    /**
     * Bound fields stay non-private so the binding class in this package can assign them directly.
     */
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
     * Not bound from the layout; created in initView.
     */
    LineChartKeyIndicatorsManager lineChartKeyIndicatorsManager;

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_index;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        loadingLayout.setStatus(LoadingLayout.Empty);
        // Needs lineChart already bound when this runs; context comes from BaseFragment.
        lineChartKeyIndicatorsManager=new LineChartKeyIndicatorsManager(context,lineChart);
    }

    @Override
    protected void initListener() {

    }


}
