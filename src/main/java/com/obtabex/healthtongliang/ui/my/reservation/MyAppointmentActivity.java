/*
 * Shows the user's reservations as a paged, pull-to-refresh list and acts on each row.
 * presenter.getList is asked for page 1 on start, on refresh, after a cancel or remove succeeds,
 * and after a return from details or payment. getReservationItems replaces or appends rows and
 * arms loading of the next page while more remain. Row callbacks open the details screen, start
 * payment, dial the doctor, or confirm and send cancel or remove to the presenter. The inherited
 * isFirst and isRefresh flags decide which loading indicator appears.
 */
package com.obtabex.healthtongliang.ui.my.reservation;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.AppointmentAdapter;
import com.obtabex.healthtongliang.bean.ReservationBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.home.appointment.ReservationSuccessActivity;
import com.obtabex.healthtongliang.widget.HSelector;

/**
 * 我的预约
 */
public class MyAppointmentActivity
        extends BaseMvpActivity<MyContract.MyReservation,
        MyPresenterContract.MyReservationPresenter>
        implements MyContract.MyReservation {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private AppointmentAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(ContextCompat.getColor(context, R.color.colorBorder), DisplayUtil.dip2px(context, 10), 0, 0));
        easyRecyclerView.setAdapter(adapter = new AppointmentAdapter(context));
        // page is assigned before the call, so the response handler sees page 1 and clears the
        // list.
        presenter.getList(page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the load as a user refresh so that showLoading keeps the swipe indicator
                // running.
                isRefresh = true;
                presenter.getList(page = 1);
            }
        });
        adapter.setOnHandleListener(new AppointmentAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, AppointmentDetailsActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("type", adapter.getItem(position).getReservationtype());
                // Request code 0; the details screen reports changes with result 1024, which
                // onActivityResult handles.
                backHelper.forward(intent, 0);
            }

            @Override
            public void onPay(int position) {
                ReservationSuccessBean.ItemBean itemBean = new ReservationSuccessBean.ItemBean();
                // The same payment item the details screen builds: state "1" plus the row's price
                // and order number.
                itemBean.setState("1");
                itemBean.setPrice(adapter.getItem(position).getPrice());
                itemBean.setOrderno(adapter.getItem(position).getOrderno());
                Intent intent = new Intent(context, ReservationSuccessActivity.class);
                intent.putExtra("data", itemBean);
                backHelper.forward(intent, 121);
            }

            @Override
            public void onCellDoctor(int position) {
                HUtil.call(context, adapter.getItem(position).getR_doctormobile());
            }

            @Override
            public void onCancel(int position) {
                HSelector.choose(context, "您确认要取消该预约吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        // The row is looked up by position only when the dialog is confirmed, so
                        // it refers to whatever item is at that position at that moment.
                        presenter.cancel(adapter.getItem(position).getId(), adapter.getItem(position).getReservationtype());
                    }
                });
            }

            @Override
            public void onRemove(int position) {
                HSelector.choose(context, "删除之后您将无法查看此条预约信息，您确认要删除吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.remove(adapter.getItem(position).getId(), adapter.getItem(position).getReservationtype());
                    }
                });
            }
        });
    }

    @Override
    public MyPresenterContract.MyReservationPresenter initPresenter() {
        return new MyPresenterContract.MyReservationPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 after any return from payment or any 1024 result from details.
        if (resultCode == 1024 || requestCode == 121) {
            isRefresh = true;
            presenter.getList(page = 1);
        }
    }

    @Override
    public void getReservationItems(ReservationBean data) {
        // After the first response, loading and error states use the swipe indicator instead of
        // the full-page views.
        isFirst = false;
        int total = data.getTotal();
        // A page of 1 or less means a fresh load, so the old rows are dropped first.
        if (page <= 1)
            adapter.clear();
        // Assumes ten rows per page. With total 25, page 2 covers 20, so another page is armed;
        // page 3 covers 30 and shows the no-more footer. Each armed listener increments page
        // before requesting, so the next response sees the new page number.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((ReservationBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getList(++page);
                }
            });
        }
    }

    @Override
    public void getReservationDetails(ReservationBean.ItemsBean data) {

    }

    @Override
    public void handleSuccess(String type) {
        // Cancel and remove both reload the first page, so the row's new state or its removal
        // shows.
        isRefresh = true;
        presenter.getList(page = 1);
    }

    @Override
    public void showLoading() {
        // The first load shows the full-page progress view. Later loads start the swipe indicator
        // only for refreshes and only if it is not already spinning, so page-by-page loads show no
        // indicator from here.
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe indicator whatever started the load.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-page error appears only while nothing has been loaded yet.
        if (isFirst)
            easyRecyclerView.showError();
    }
}
