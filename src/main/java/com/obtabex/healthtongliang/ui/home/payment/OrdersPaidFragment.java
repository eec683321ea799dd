/*
 * Shows a paged order list for one fixed query, `getOrderList(page, 2, 5)`. The first load happens
 * lazily. Later loads come from a swipe refresh, from the adapter asking for more, or from a 1024
 * result returned by the details screen. `setOrderList` clears on page 1, appends each page, and
 * switches to a "no more" footer once `page * 10` covers the total. `page` and `isFirst` come from
 * the base fragment. `isFirst` stays true until the first list arrives, and only while it is true
 * do the progress and error states replace the list.
 */
package com.obtabex.healthtongliang.ui.home.payment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.ui.LazyLoadMvpFragment;
import com.rxmvp.http.exception.ApiException;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.OrderAdapter;
import com.obtabex.healthtongliang.bean.OrderDetails1Bean;
import com.obtabex.healthtongliang.bean.OrderListBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.my.order.OrderDetailsActivity;

public class OrdersPaidFragment extends LazyLoadMvpFragment<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private OrderAdapter adapter;

    public static OrdersPaidFragment newInstance() {
        return new OrdersPaidFragment();
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_orders_paid;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        //初始化
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        adapter = new OrderAdapter(context);
        easyRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // Forwarding with request code 0 lets this fragment receive the details screen's
                // result in `onActivityResult`.
                intent.putExtra("id",((OrderListBean.ItemBean)adapter.getItem(position)).getId());
                backHelper.forward(intent,0);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, so `setOrderList` will clear the
                // adapter.
                page = 1;
                presenter.getOrderList(page, 2, 5);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Because `isFirst` is cleared only in `setOrderList`, a failed first load is retried the
        // next time `lazyLoad` runs.
        if (isFirst) {
            page = 1;
            presenter.getOrderList(page, 2, 5);
        }
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    public void setOrderList(OrderListBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Page 1 replaces the list; later pages append to it.
        if (page <= 1) {
            adapter.clear();
        }
        // Assumes 10 items per page. With total 25: page 1 gives 25 > 10 (more), page 2 gives 25 >
        // 20 (more), page 3 gives 25 <= 30 (no more).
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItem());
            adapter.addAll((OrderListBean.ItemBean[]) null);
        } else {
            adapter.addAll(data.getItem());
            // The listener is set again on every page with more data. Each trigger advances `page`
            // before requesting, so the next response is appended.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    page = page + 1;
                    presenter.getOrderList(page, 2, 5);
                }
            });
        }
    }

    @Override
    public void setOrderDetails(OrderDetails1Bean details) {

    }

    @Override
    public void cancelSuccess() {

    }

    @Override
    public void showLoading() {
        // Once data has been shown, later loads keep the current list on screen instead of
        // switching to the progress view.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void apiException(ApiException e) {
        // Errors after the first success leave the existing list visible.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1024 result reloads from page 1; `isRefresh` is set here but not read in this class.
        if (resultCode==1024) {
            isRefresh=true;
            page = 1;
            presenter.getOrderList(page, 2, 5);
        }
    }
}
