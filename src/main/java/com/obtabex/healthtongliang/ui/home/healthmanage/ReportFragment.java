/*
 * Shows a paged, pull-to-refresh list of reports and asks the presenter for each page, keeping the
 * current start and end times so every reload uses the same filter. The page number, the refresh
 * flag and the first-load flag are shared state: requests set them, and the view callbacks
 * (setReportList, showLoading, apiException, noNetWork) read them to choose between clearing,
 * appending, spinner style and rolling back a page. The type string passed at construction decides
 * whether the add button shows and whether a tapped report opens its details or is fetched and
 * passed on to mission creation.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.http.exception.ApiException;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.HealthManageReportAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.ReportDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;

/**
 * The fragment takes its type through a constructor argument instead of an empty constructor,
 * which is what this lint suppression covers.
 */
@SuppressLint("ValidFragment")
public class ReportFragment extends BaseHealthManageFragment<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;

    HealthManageReportAdapter adapter;

    private String startTime="";
    private String endTime="";

    /**
     * Only "look" and "select" change behaviour. Any other value, including the empty default,
     * shows the add button and opens the details screen on tap.
     */
    private String type = "";

    @SuppressLint("ValidFragment")
    public ReportFragment(String type) {
        this.type = type;
    }


    public static ReportFragment newInstance(String type) {
        com.obtabex.healthtongliang.ui.home.healthmanage.ReportFragment healthManageReportFragment = new ReportFragment(type);
        return healthManageReportFragment;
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
        actionButton.setVisibility(TextUtils.equals("look", type)||TextUtils.equals("select", type)? View.GONE:View.VISIBLE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter is created here, so initListener must run after initView or the item
        // listener would be set on a null adapter.
        easyRecyclerView.setAdapter(adapter = new HealthManageReportAdapter(context, 0));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                presenter.getReportList(startTime,endTime,page = 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In select mode the details are loaded first and arrive in setReportDetails,
                // which forwards them to AddMissionActivity instead of opening the details screen.
                if(TextUtils.equals("select", type)){
                    presenter.getReportDetails(adapter.getItem(position).getId());
                }else{
                    Intent intent = new Intent(context,ReportDettailsActivity.class);
                    intent.putExtra("id",adapter.getItem(position).getId());
                    backHelper.forward(intent);
                }
            }
        });
    }

    @OnClick(R.id.floatingActionButton)
    public void onViewClicked() {
        backHelper.forward(AddReportActivity.class,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1024 is the one case that reloads the list from page 1. Any other result
        // leaves the list unchanged.
        if (resultCode == 1024) {
            isRefresh = true;
            presenter.getReportList(startTime,endTime,page = 1);
        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {

    }

    @Override
    public void setReportList(ReportListBean data) {
        isFirst = false;
        int total = data.getTotal();
        // A first page or a refresh replaces the old rows. Later pages are appended.
        if (page <= 1) {
            adapter.clear();
        }
        // The check assumes ten rows per page. With total 25, page 2 gives 25 <= 20, which is
        // false, so the load-more listener is kept. Page 3 gives 25 <= 30, so "no more" is shown.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getRow_data());
            adapter.addAll((ReportListBean.RowDataBean[]) null);
        } else {
            adapter.addAll(data.getRow_data());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // The page is raised before the request goes out. If that request fails,
                    // apiException or noNetWork lowers it again, so the next scroll asks for the
                    // same page.
                    presenter.getReportList(startTime,endTime,++page);
                }
            });
        }
    }

    @Override
    public void setReportDetails(ReportDetailsBean details) {
        Intent intent = new Intent(context,AddMissionActivity.class);
        intent.putExtra("report",details);
        backHelper.forward(intent,0);
    }

    @Override
    public void uploadImageSuccess(String guid) {

    }

    @Override
    public void addReportSuccess() {

    }

    @Override
    protected void lazyLoad() {
        // isFirst stays true until the first list arrives in setReportList. Until then every lazy
        // load fetches page 1.
        if (isFirst) {
            presenter.getReportList(startTime,endTime,page = 1);
        }
    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    @Override
    public void showLoading() {
        // Before any data the full progress view shows. Afterwards the swipe spinner is turned on
        // only for refreshes, so load-more requests do not show it.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()) {
                if(isRefresh){
                    easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void apiException(ApiException e) {
        // Only a failed load-more beyond page 1 is rolled back. A refresh already set page to 1.
        if (!isRefresh && page > 1) {
            page--;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (!isRefresh && page > 1) {
            page--;
        }
        // The error view appears only while no list has loaded yet, so existing rows stay visible
        // after a later failure.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void setLineTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        isRefresh = true;
        presenter.getReportList(startTime,endTime,page = 1);
    }
}
