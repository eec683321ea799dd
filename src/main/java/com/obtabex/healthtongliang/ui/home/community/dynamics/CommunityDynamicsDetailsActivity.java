/*
 * Shows one community dynamic: a header view with its details, followed by a list of related
 * dynamics. The header is created in initData and added to the adapter in initView, which then
 * requests the details for the id from the intent. setDetailsData fills the list and passes the
 * detail record to the header, which keeps it until its views are bound. Tapping a related row
 * opens another instance of this screen for that row's id, and pull-to-refresh reloads the same
 * id.
 */
package com.obtabex.healthtongliang.ui.home.community.dynamics;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.CommunityArticleAdapter;
import com.obtabex.healthtongliang.bean.CommunityDynamicsDetailsBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;

/**
 * 攻能：社区动态详情
 */
public class CommunityDynamicsDetailsActivity extends BaseMvpActivity<CommunityContract.CommunityDynamicsDetailsView, CommunityPresenterContract.CommunityDynamicsPresenter> implements CommunityContract.CommunityDynamicsDetailsView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private CommunityDynamicsDetailsHeader dynamicsDetailsHeader;
    private CommunityArticleAdapter adapter;
    private String id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_dynamics_details;
    }

    @Override
    protected void initData() {
        // Must run before initView, which adds this header to the adapter.
        dynamicsDetailsHeader = new CommunityDynamicsDetailsHeader(context, backHelper);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), 0));
        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));
        // The header sits above the related rows and is shown whenever the adapter renders.
        adapter.addHeader(dynamicsDetailsHeader);

        presenter.getCommunityDynamicsDetails(id);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh reloads the same id; the response replaces the whole list in
                // setDetailsData.
                presenter.getCommunityDynamicsDetails(id);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Related rows open this same activity again, so detail screens stack on top of
                // each other through backHelper.
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                intent.putExtra("id", "" + adapter.getItem(position).getRow_id());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void setDetailsData(CommunityDynamicsDetailsBean detailsData) {
        isFirst = false;

        // Clearing first lets a refresh replace the rows instead of adding duplicates; the related
        // list comes in one response, so no more pages are offered.
        adapter.clear();
        adapter.addAll(detailsData.getCommDyna());
        adapter.showNoMore();

        // The header may not be bound yet; it stores the record and fills its views when
        // onBindView runs.
        dynamicsDetailsHeader.setData(detailsData.getCommDynaDetail());
    }


    @Override
    public CommunityPresenterContract.CommunityDynamicsPresenter initPresenter() {
        return new CommunityPresenterContract.CommunityDynamicsPresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Switches back from the progress or error view to the list, which the list screen's
        // hideLoading does not do.
        easyRecyclerView.showRecycler();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

}
