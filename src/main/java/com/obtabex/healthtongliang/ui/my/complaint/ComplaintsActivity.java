/*
 * Shows the user's complaints as a paged list. The first page is requested in initView while
 * isFirst is set, again on pull-to-refresh, and further pages whenever the adapter's load-more
 * footer appears. Every response lands in setComplaintsData, which uses the shared page counter to
 * decide whether to clear the list and whether more pages remain. The title bar menu opens
 * AddComplaintActivity.
 */
package com.obtabex.healthtongliang.ui.my.complaint;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ComplaintAdapter;
import com.obtabex.healthtongliang.bean.ComplaintBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

public class ComplaintsActivity extends BaseMvpActivity<MyContract.ComplaintsView, MyPresenterContract.ComplaintsPresenter>
        implements MyContract.ComplaintsView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private ComplaintAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(ContextCompat.getColor(context, R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Draws a 10dp divider between complaint rows.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new ComplaintAdapter(context));
        // Only loads while isFirst is true; setComplaintsData clears it once data arrives.
        if (isFirst) presenter.selectComplaint(page = 1);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(AddComplaintActivity.class);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the response clear and replace the list.
                presenter.selectComplaint(page = 1);
            }
        });
    }

    @Override
    public MyPresenterContract.ComplaintsPresenter initPresenter() {
        return new MyPresenterContract.ComplaintsPresenter();
    }

    @Override
    public void setComplaintsData(ComplaintBean complaintBean) {
        isFirst = false;
        int total = complaintBean.getTotal();
        // A page of 1 or less means a first load or a refresh, so old items are cleared.
        int fPage = page;
        if (fPage <= 1) adapter.clear();
        // Assumes 10 items per page: with total 25, page 2 gives 25 > 20 and more is offered,
        // while page 3 gives 25 <= 30 and the no-more footer is shown.
        if (total <= fPage * 10) {
            adapter.showNoMore();
            adapter.addAll(complaintBean.getItems());
            adapter.addAll((ComplaintBean.ItemsBean[]) null);
        } else {
            adapter.addAll(complaintBean.getItems());
            // Re-registered on every partial page. The counter is incremented before the request,
            // so the reply is checked against the new page.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.selectComplaint(++page);
                }
            });
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Replaces the list with the error view when there is no network.
        easyRecyclerView.showError();
    }

    @Override
    public void showLoading() {
        // The full progress view appears only before the first response arrives.
        if (isFirst) easyRecyclerView.showProgress();
    }
}
