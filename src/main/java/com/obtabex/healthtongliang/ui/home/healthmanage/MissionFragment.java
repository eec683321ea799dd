/*
 * Shows a paged list of family-doctor missions, loaded through the mission presenter, and opens
 * the detail screen when a row is tapped. Every load calls presenter.getMissionList with the
 * current start and end time and a page number. First load, pull-to-refresh, a 1024 activity
 * result and a new time range all reset page to 1 and set isRefresh, while load-more clears
 * isRefresh and advances page. setMissionList then replaces or appends rows. The loading and error
 * callbacks use the inherited isFirst and isRefresh flags to choose between the full-screen
 * progress or error view and the swipe indicator.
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
import com.obtabex.healthtongliang.bean.MissionDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.widget.HSelector;

/**
 * 保健管理--家庭医生任务
 */
@SuppressLint("ValidFragment")
public class MissionFragment extends BaseHealthManageFragment<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;
    HealthManageReportAdapter adapter;
    /**
     * These stay empty until setLineTime stores a range. Every request passes them, so refreshes
     * and later pages keep the current filter.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * This is compared only against "look" in initView. Any other value, including empty, leaves
     * the add button visible.
     */
    private String type = "";

    @SuppressLint("ValidFragment")
    public MissionFragment(String type) {
        this.type = type;
    }

    public static MissionFragment newInstance(String type) {
        MissionFragment reportFragment = new MissionFragment(type);
        return reportFragment;
    }


    @Override
    protected int getlayout() {
        return R.layout.fragment_health_manage;
    }


    @Override
    protected void initData() {

    }

    /**
     * 新建任务：从已有报告中选择（ChooseReportActivity），或直接填写
     */
    @OnClick(R.id.floatingActionButton)
    public void onViewClicked() {
        HSelector.choose(context, true, "是否从我的报告中选择？", "直接填写", "选择报告",
                () -> backHelper.forward(ChooseReportActivity.class, 0), () -> backHelper.forward(AddMissionActivity.class, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 reloads the list, and requestCode is not checked. The reload
        // starts from page 1 with isRefresh set, so showLoading uses the swipe indicator.
        if (resultCode == 1024) {
            isRefresh = true;
            presenter.getMissionList(startTime, endTime, page = 1);
        }
    }

    @Override
    protected void initView() {
        actionButton.setVisibility(TextUtils.equals("look", type) ? View.GONE : View.VISIBLE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter is kept in the field because initListener and setMissionList use it, so
        // initView has to run before them.
        easyRecyclerView.setAdapter(adapter = new HealthManageReportAdapter(context, 1));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                presenter.getMissionList(startTime, endTime, page = 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, MissionDettailsActivity.class);
                // The tapped row's id is passed under the key "id".
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean data) {

    }

    @Override
    public void setMissionList(ReportListBean data) {
        // Once isFirst is cleared, later loading and error callbacks use the swipe indicator and
        // page rollback instead of the full-screen views.
        isFirst = false;
        int total = data.getTotal();
        if (page <= 1) adapter.clear();
        // This assumes 10 rows per page. With a total of 25, page 2 gives 25 > 20 and keeps
        // load-more, while page 3 gives 25 <= 30 and shows the no-more footer.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getRow_data());
            adapter.addAll((ReportListBean.RowDataBean[]) null);
        } else {
            adapter.addAll(data.getRow_data());
            // When the load-more footer appears, the next page is requested with isRefresh false
            // so the swipe indicator does not start. page is incremented before the call, and the
            // error handlers below undo that if the request fails.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getMissionList(startTime, endTime, ++page);
                }
            });
        }
    }

    @Override
    public void setMissionDetails(MissionDetailsBean details) {

    }

    @Override
    public void uploadImageSuccess(String guid, String price) {

    }

    @Override
    public void analysisCompletednSuccess() {

    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean bean) {

    }

    @Override
    protected void lazyLoad() {
        // This loads only while isFirst is still set, that is, until setMissionList has run once.
        if (isFirst)
            presenter.getMissionList(startTime, endTime, page = 1);
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    public void showLoading() {
        // The first load uses the recycler's full-screen progress view. After that, the swipe
        // indicator is started only for refreshes, and only if it is not already spinning.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Guarded because MissionFragment_ViewBinding.unbind sets this field to null.
        if (easyRecyclerView != null)
            easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only if nothing has loaded yet. A failed later page is
        // rolled back so it is requested again instead of being skipped.
        if (isFirst)
            easyRecyclerView.showError();
        else if (!isRefresh && page > 1)
            page--;
    }

    @Override
    public void apiException(ApiException e) {
        super.apiException(e);
        // Server errors get the same handling as noNetWork.
        if (isFirst)
            easyRecyclerView.showError();
        else if (!isRefresh && page > 1)
            page--;
    }

    @Override
    protected void setLineTime(String timeStart, String timeEnd) {
        // Stores the range so that refreshes and later pages reuse it, then reloads from page 1.
        startTime = timeStart;
        endTime = timeEnd;
        isRefresh = true;
        presenter.getMissionList(timeStart, timeEnd, page = 1);
    }
}
