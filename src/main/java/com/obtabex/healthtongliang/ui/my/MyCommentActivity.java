/*
 * Lists comments in a pull-to-refresh, paged list and opens EvaluationActivity for items whose
 * state is 1. Every load goes through presenter.getOrderDetails(page). The inherited page,
 * isRefresh and isFirst fields track the page wanted, whether a pull or reload started the request
 * rather than scrolling, and whether any page has arrived. setCommentist appends each page and
 * then either arms a load-more listener or shows the no-more footer.
 */
package com.obtabex.healthtongliang.ui.my;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.CommentAdapter;
import com.obtabex.healthtongliang.bean.CommentBean;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.message.EvaluationActivity;

public class MyCommentActivity extends BaseMvpActivity<MyContract.MyComment, MyPresenterContract.MyCommentPresenter> implements MyContract.MyComment {


    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private CommentAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new CommentAdapter(context));
        // page must be 1 here because setCommentist clears the adapter only when page is 1 or
        // less.
        page = 1;
        presenter.getOrderDetails(page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down sets isRefresh so showLoading keeps the swipe spinner, and restarts
                // at page 1 so the list is cleared when the result arrives.
                isRefresh = true;
                page = 1;
                presenter.getOrderDetails(page);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps on items whose state is not 1 do nothing.
                if (adapter.getItem(position).getState() == 1) {
                    Intent intent = new Intent(activity, EvaluationActivity.class);
                    MessageBean.ItemsBean item = new MessageBean.ItemsBean();
                    item.setKeystr(adapter.getItem(position).getId());
                    item.setSendtype(-1);
                    item.setState(adapter.getItem(position).getState());
                    intent.putExtra("message", item);
                    // When the opened screen comes back with 1024 (rated), onActivityResult
                    // reloads page 1.
                    backHelper.forward(intent, 0);
                }
            }
        });
    }

    @Override
    public MyPresenterContract.MyCommentPresenter initPresenter() {
        return new MyPresenterContract.MyCommentPresenter();
    }

    @Override
    public void setCommentist(CommentBean data) {
        // isFirst goes false even for an empty page, so later failures no longer replace the list
        // with the error view.
        isFirst = false;
        int total = data.getTotal();
        if (page <= 1)
            adapter.clear();

        // pages hold 10 items each
        if (total <= page * 10) {
            // With total 23, page 2 gives 23 > 20, so its 10 items are added and the load-more
            // listener is armed; page 3 gives 23 <= 30, so the no-more footer shows and the last 3
            // items are added.
            adapter.showNoMore();
            adapter.addAll(data.getCommentData());
            adapter.addAll((CommentBean.CommentDataBean[]) null);
        } else {
            adapter.addAll(data.getCommentData());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Scrolling to the end clears isRefresh so no swipe spinner appears, and page
                    // is incremented before it is requested.
                    isRefresh = false;
                    presenter.getOrderDetails(++page);
                }
            });
        }

    }

    @Override
    public void showLoading() {
        // The first load shows the full progress view; later only a pull or reload shows the swipe
        // spinner, and load-more shows none here.
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1024) {
            isRefresh = true;
            page = 1;
            presenter.getOrderDetails(page);
        }

    }
}
