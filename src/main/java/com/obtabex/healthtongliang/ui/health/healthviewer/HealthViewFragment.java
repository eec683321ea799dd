/*
 * Shows one category of health records as a paged, pull-to-refresh list, with the category fixed
 * by the type string given at construction. initView sets up the list and asks the presenter for
 * page 1, and the presenter answers through setHealthData. Pull-to-refresh, a new date range and
 * load-more all call presenter.getHealthData with the same type and dates. They differ only in the
 * page number and in the inherited isRefresh flag, which decides whether results replace or extend
 * the rows. The presenter is attached in onResume and detached in onPause.
 */
package com.obtabex.healthtongliang.ui.health.healthviewer;

import android.annotation.SuppressLint;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.HealthViewAdapter;
import com.obtabex.healthtongliang.bean.HealthViewBean;
import com.obtabex.healthtongliang.iview.HealthContract;
import com.obtabex.healthtongliang.presenter.HealthPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;

import java.util.List;

@SuppressLint("ValidFragment")
public class HealthViewFragment extends BaseMvpFragment<HealthContract.HealthView, HealthPresenterContract.HealthViewPresenter> implements HealthContract.HealthView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;

    /**
     * Filter values sent unchanged with every request; the dates start empty and change only
     * through setStartEndTime.
     */
    private String type = "";
    private String startTime = "";
    private String endTime = "";

    @SuppressLint("ValidFragment")
    public HealthViewFragment(String type) {
        this.type = type;
    }

    public static HealthViewFragment newInstance(String type) {
        HealthViewFragment fragment = new HealthViewFragment(type);
        return fragment;
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The floating button in this layout is not used by this screen.
        actionButton.setVisibility(View.GONE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter field is set inside the call; initListener and setHealthData both
        // dereference it, so initView must run before them.
        easyRecyclerView.setAdapter(adapter = new HealthViewAdapter(context));

        //加载后台数据
        presenter.getHealthData(type, startTime, endTime, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the request so setHealthData clears the old rows instead of
                // appending, and page goes back to 1.
                isRefresh = true;
                presenter.getHealthData(type, startTime, endTime, page = 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            // Opens the tapped row's content_url in the web screen; the cast needs the host
            // activity to be a BaseActivity.
            @Override
            public void onItemClick(int position) {
                //通过webview加载健康视图详情页
                WebActivity.openWeb((BaseActivity) getActivity(), adapter.getItem(position).getContent_url());
            }
        });
    }

    /**
     * Called by the host activity after a date pick; the stored range is reused by later refreshes
     * and load-more pages, and page 1 is reloaded to replace the current rows.
     */
    public void setStartEndTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        isRefresh = true;
        presenter.getHealthData(type, startTime, endTime, page = 1);
    }

    HealthViewAdapter adapter; // 适配器，根据返回数据分页显示

    @Override
    public void setHealthData(List<HealthViewBean.HealthViewAllBean> data) {
        isFirst = false;
        if (data != null && data.size() > 0) {
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // The pre-increment advances the shared counter before the call, so after page
                    // 1 the next request asks for page 2.
                    presenter.getHealthData(type, startTime, endTime, ++page);
                }
            });
        } else {
            // A null or empty page stops further load-more requests.
            adapter.showNoMore();
        }

        // Refreshes and date changes replace the rows, while load-more pages (isRefresh false)
        // accumulate.
        if (isRefresh) adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public HealthPresenterContract.HealthViewPresenter initPresenter() {
        return new HealthPresenterContract.HealthViewPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with attach in onResume, so the presenter holds this view only while the fragment
        // is resumed.
        presenter.dettach();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach(this);
    }

    @Override
    public void showLoading() {
        // Later loads turn on the swipe spinner only for refreshes, and only if it is not already
        // spinning, so load-more requests show no spinner here.
        if(isFirst) {
            easyRecyclerView.showProgress();
        } else {
            //非首次加载，并且是刷新操作，不是更多时展示动画
            if(!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }

        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after refreshes and load-more requests alike.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only before any data has arrived; after that the rows
        // already shown stay visible.
        if(isFirst) {
            easyRecyclerView.showError();
        }
    }
}
