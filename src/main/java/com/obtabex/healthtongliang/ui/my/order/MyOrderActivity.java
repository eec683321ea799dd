/*
 * Shows a paged list of the user's orders, filtered by a state picked from the title-bar menu.
 * initView asks the presenter for page 1, and setOrderList is the callback that clears the adapter
 * on page 1, appends the items, and then either marks the end or registers a load-more listener
 * that fetches the next page. The inherited page, isRefresh and isFirst fields decide which
 * loading indicator showLoading uses. Tapping an order opens OrderDetailsActivity, and a return
 * with result code 1024 reloads the list from page 1.
 */
package com.obtabex.healthtongliang.ui.my.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.OrderAdapter;
import com.obtabex.healthtongliang.bean.OrderDetails1Bean;
import com.obtabex.healthtongliang.bean.OrderListBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

/**
 * 我的 - 我的订单
 */
public class MyOrderActivity extends BaseMvpActivity<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {

    @BindView(R.id.order_titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private OrderAdapter adapter;

    /**
     * Index of the label picked from orderValues, sent to the presenter as the order filter; it
     * starts at 0, the first entry.
     */
    private int state = 0;
    /**
     * The position of the tapped label becomes state, so reordering these labels changes which
     * filter each one sends.
     */
    private String[] orderValues = new String[]{"全部订单", "待支付订单", "已支付订单", "已结束订单", "已取消订单"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        adapter = new OrderAdapter(context);
        easyRecyclerView.setAdapter(adapter);

        // page = 1 assigns and passes the value in one expression, so setOrderList and the
        // load-more listener count from the first page.
        presenter.getOrderList(page = 1, state, 0);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                new AlertDialog.Builder(context).setItems(orderValues, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // isRefresh lets showLoading show the swipe spinner, and resetting page to
                        // 1 makes setOrderList clear the rows of the previous filter.
                        state = which;
                        isRefresh = true;
                        presenter.getOrderList(page = 1, state, 0);
                        titleBar.setNameText(orderValues[which]);
                    }
                }).show();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // The order id goes in the "id" extra, which OrderDetailsActivity reads in
                // initData.
                intent.putExtra("id", adapter.getItem(position).getId());
                // onActivityResult checks only the result code, so request code 0 is not used to
                // tell results apart.
                backHelper.forward(intent, 0);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                presenter.getOrderList(page = 1, state, 0);
            }
        });
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    public void setOrderList(OrderListBean data) {
        // After the first response, loads use the swipe spinner instead of the full progress view,
        // and noNetWork no longer replaces the list with the error view.
        isFirst = false;
        int total = data.getTotal();

        // Only the first page clears the adapter, so later pages append to what is already shown.
        if (page <= 1) {
            adapter.clear();
        }
        // Pages hold ten items: with total 25, page 3 gives 25 <= 30, so the list ends; page 2
        // gives 25 > 20, so another page is fetched when the footer appears.
        if (total <= (page * 10)) {
            adapter.showNoMore();
            adapter.addAll(data.getItem());
            adapter.addAll((OrderListBean.ItemBean[]) null);
        } else {
            adapter.addAll(data.getItem());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // page is incremented before the call, so the next setOrderList checks the new
                    // page number.
                    presenter.getOrderList(++page, state, 0);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderDetailsActivity sets 1024 after a cancel or a return from payment, and reloading
        // page 1 shows the changed order state.
        if (resultCode == 1024) {
            isRefresh = true;
            presenter.getOrderList(page = 1, state, 0);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses the full progress view; later loads start the swipe spinner only
        // when a refresh was requested and it is not already spinning.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after every request, whichever indicator was used.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before any list has arrived, so an error does not hide orders already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
