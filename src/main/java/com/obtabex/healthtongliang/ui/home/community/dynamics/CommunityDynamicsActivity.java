/*
 * Shows a paged list of community dynamics for the organisation id passed in the launching intent,
 * and opens the detail screen for a tapped row. The first page is requested in initView;
 * pull-to-refresh resets to page 1, and the adapter's more-show callback asks for the next page.
 * Results arrive in setCommunityDynamics, which clears the adapter only for the first page and
 * works out from the total whether more pages exist. The inherited flags isFirst and isRefresh
 * decide which loading and error views appear, so each request path sets isRefresh before calling
 * the presenter.
 */
package com.obtabex.healthtongliang.ui.home.community.dynamics;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.CommunityArticleAdapter;
import com.obtabex.healthtongliang.bean.ChatBean;
import com.obtabex.healthtongliang.bean.CommunityDynamicsBean;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.NearCommunityBean;
import com.obtabex.healthtongliang.bean.RisideHealthScheduleBean;
import com.obtabex.healthtongliang.iview.HomeView;
import com.obtabex.healthtongliang.presenter.HomePresenter;

/**
 * 攻能：社区动态列表
 */
public class CommunityDynamicsActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private CommunityArticleAdapter adapter;
    private String orgId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_dynamics;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        // getStringExtra returns null when the extra is absent, so the id is normalised to an
        // empty string before it is passed to the presenter.
        orgId = TextUtils.isEmpty(orgId) ? "" : orgId;
    }

    @Override
    protected void initView() {
        titleBar.setNameText("社区动态");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), 0));
        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));

        // First request uses the inherited page counter as it stands; later pages come only from
        // the more-show listener set in setCommunityDynamics.
        presenter.getCommunityDynamics(orgId, page);
    }


    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this load as a pull-to-refresh so showLoading turns on the swipe spinner
                // instead of the full-screen progress.
                isRefresh = true;
                // Assigning page = 1 inside the call makes the response take the clearing branch
                // in setCommunityDynamics, so refreshed rows replace the old ones.
                presenter.getCommunityDynamics(orgId, page = 1);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                // The row id is turned into a String because the detail screen reads "id" with
                // getStringExtra.
                intent.putExtra("id", "" + adapter.getItem(position).getRow_id());
                backHelper.forward(intent);
            }
        });
    }

    /**
     * HomeView callbacks that this screen does not use are left empty.
     */
    @Override
    public void setHomeData(HomeDataBean data) {

    }

    @Override
    public void setNearCommunity(NearCommunityBean data) {

    }

    @Override
    public void setChatBean(ChatBean data) {

    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean data) {
        // After the first response, loading and network failures no longer switch to the
        // full-screen progress or error views.
        isFirst = false;

        int total = data.getTotal();
        // Only the first page clears the adapter; later pages append.
        if (page <= 1) adapter.clear();

        // Assumes ten rows per page: with total 25, page 2 gives 25 > 20 so more is offered, and
        // page 3 gives 25 <= 30 so the list ends.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getRow_data());
            adapter.addAll((HomeDataBean.CommDynaBean[]) null);
        } else {
            adapter.addAll(data.getRow_data());
            // The listener is set again on every page that has more rows; it increments page
            // before the request so the next response appends.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Cleared so that showLoading does not show the swipe spinner while the next
                    // page loads.
                    isRefresh = false;
                    presenter.getCommunityDynamics(orgId, ++page);
                }
            });
        }
    }

    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean data) {

    }

    @Override
    public void setAdInfoByAdcode(DicionsBean.CodingBean data) {

    }

    @Override
    public void setLocationPackage(LocationPackageBean data) {
    }

    @Override
    public void setRisideHealthSchedule(RisideHealthScheduleBean data) {

    }

    @Override
    public void setHealthViewLink(HealthViewLinkBean data) {

    }


    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showLoading() {
        // Full-screen progress before any data has arrived; afterwards the spinner is turned on
        // only for a pull-to-refresh whose spinner is not already running.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only before the first data; a later failure leaves the
        // rows already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

}
