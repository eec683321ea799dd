/*
 * Shows the user's Bluetooth devices and a paged list of uploaded device data, both loaded through
 * the device presenter. lazyLoad requests both lists only while isFirst is set. After that, the
 * data list reloads on pull-to-refresh and on setLineTime with a new time range, and it grows page
 * by page as the end of the list is shown. The page, isRefresh and isFirst fields are shared
 * between the requests and the callbacks. isRefresh marks requests that restart at page 1, and the
 * error handlers use it to undo a failed page increment.
 */
package com.obtabex.healthtongliang.ui.home.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.http.exception.ApiException;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.BluetoothAdapter;
import com.obtabex.healthtongliang.adapter.HealthManageDeviceAdapter;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;
import com.obtabex.healthtongliang.bean.UserIndidataBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;
import com.obtabex.healthtongliang.presenter.HealthManagePresenterContract;
import com.obtabex.healthtongliang.ui.my.device.DeviceDataActivity;

import java.util.List;

/**
 * 设备上传数据 Fragment
 */
public class DeviceFragment extends BaseHealthManageFragment<HealthManageContract.DeviceView, HealthManagePresenterContract.DevicePresenter> implements HealthManageContract.DeviceView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;
    Unbinder unbinder;

    HealthManageDeviceAdapter adapter;
    @BindView(R.id.healthManage_device_easyRecyclerView)
    EasyRecyclerView deviceEasyRecyclerView;
    BluetoothAdapter deviceAdapter;

    /**
     * Time range sent with every data request. Both are empty strings until setLineTime sets them,
     * and refresh and paging reuse them.
     */
    private String startTime = "";
    private String endTime = "";

    public static DeviceFragment newInstance() {
        DeviceFragment fragment = new DeviceFragment();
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
        // The floating button is not used in this fragment.
        actionButton.setVisibility(View.GONE);
        deviceEasyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        deviceEasyRecyclerView.setAdapter(deviceAdapter = new BluetoothAdapter(context));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new HealthManageDeviceAdapter(context));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh restarts at page 1 with the current range, so setDeviceData clears the
                // list before adding rows.
                presenter.getDeviceData(page = 1, startTime, endTime);
            }
        });
        deviceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DeviceDataActivity.class);
                // The device's mac and password, plus fromType "1", are passed as extras to
                // DeviceDataActivity.
                intent.putExtra("bt_mac", deviceAdapter.getItem(position).getDevice_mac());
                intent.putExtra("bt_pwd", deviceAdapter.getItem(position).getDevice_pass());
                intent.putExtra("fromType", "1");
                backHelper.forward(intent);
            }
        });
    }

    @Override
    protected void setLineTime(String start, String end) {
        startTime = start;
        endTime = end;

        // A new range always restarts paging, so rows from the old range are cleared.
        isRefresh = true;
        presenter.getDeviceData(page = 1, start, end);
    }

    /**
     * 设置设备数据
     */
    @Override
    public void setDeviceData(UserIndidataBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Only a first-page response clears the list; later pages append to it.
        if (page <= 1) adapter.clear();

        // Ten rows per page. With total 25, page 2 gives 25 <= 20, false, so another page is
        // offered; page 3 gives 25 <= 30, so no-more is shown.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((UserIndidataBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            // The listener increments page before requesting, so a failed request must decrement
            // it again, which the error handlers do when isRefresh is false.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getDeviceData(++page, startTime, endTime);
                }
            });
        }
    }

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> data) {
        isFirst = false;
        // The device list is hidden when it is null or empty, and its contents are replaced on
        // each call.
        if (data != null && data.size() > 0){
            deviceEasyRecyclerView.setVisibility(View.VISIBLE);
        }else {
            deviceEasyRecyclerView.setVisibility(View.GONE);
        }
        deviceAdapter.clear();
        deviceAdapter.addAll(data);
    }

    @Override
    public HealthManagePresenterContract.DevicePresenter initPresenter() {
        return new HealthManagePresenterContract.DevicePresenter();
    }

    @Override
    public void showLoading() {
        // The first load shows the list's progress view. After that, a spinner is shown only for
        // page 1 requests that are not already refreshing, so loading further pages shows none
        // here.
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner, whether a swipe or showLoading started it.
        easyRecyclerView.setRefreshing(false);
    }

    /**
     * 没网的状态
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load switches to the error view. A failed later page is rolled back.
        if (isFirst)
            easyRecyclerView.showError();
        else if (!isRefresh && page > 1)
            page--;
    }

    @Override
    public void apiException(ApiException e) {
        // The first load switches to the error view. A failed later page is rolled back so it is
        // requested again instead of being skipped.
        if (isFirst)
            easyRecyclerView.showError();
        else if (!isRefresh && page > 1)
            page--;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the inflated layout; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
        // Requests only while isFirst is set, so becoming visible again after data has arrived
        // does not reload.
        if (isFirst) {
            presenter.getDeviceList();
            presenter.getDeviceData(page = 1, startTime, endTime);
        }
    }
}
