/*
 * Shows the user's Bluetooth devices in a pull-to-refresh list loaded through the presenter.
 * Tapping a row opens the device data screen, and the title bar menu opens the add-device screen.
 * The presenter's getDeviceList feeds setDeviceList. showLoading, hideLoading and noNetWork choose
 * between the full-page progress or error views and the swipe spinner, using the inherited isFirst
 * flag, which setDeviceList clears when the first list arrives.
 */
package com.obtabex.healthtongliang.ui.my.device;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.BluetoothAdapter;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

import java.util.List;

public class DeviceListActivity extends BaseMvpActivity<MyContract.deviceDataView, MyPresenterContract.DeviceDataPresenter> implements MyContract.deviceDataView {
    @Override
    public MyPresenterContract.DeviceDataPresenter initPresenter() {
        return new MyPresenterContract.DeviceDataPresenter();
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private BluetoothAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setNameText("设备列表");
        titleBar.setMenuVisible(View.VISIBLE);
        titleBar.setMenuText("添加");
        titleBar.setMenuColor(R.color.colorTextBlack);
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter is kept in a field because the item click listener reads the tapped row's
        // device from it.
        easyRecyclerView.setAdapter(adapter = new BluetoothAdapter(context));
        // Only the first load starts here; later loads come from pull-to-refresh.
        if (isFirst) presenter.getDeviceList();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDeviceList();
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(AddDeviceActivity.class);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped device's MAC and password. This list sends fromType "1", where
                // the scan screen sends "0".
                Intent intent = new Intent(activity, DeviceDataActivity.class);
                intent.putExtra("bt_mac", adapter.getItem(position).getDevice_mac());
                intent.putExtra("bt_pwd", adapter.getItem(position).getDevice_pass());
                intent.putExtra("fromType", "1");
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void addDeviceSuccess() {

    }

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> data) {
        // After this, showLoading and noNetWork take their later-load branches, so refreshes never
        // replace existing rows with the full-page progress or error view.
        isFirst = false;
        // An empty or null list shows the adapter's no-more footer, and the list is still cleared
        // below.
        if (data == null || data.size() <= 0) {
            adapter.showNoMore();
        }
        // Clearing before adding makes each refresh replace the rows instead of appending to them.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public void showLoading() {
        // The first load shows the full-page progress. Later loads turn on the swipe spinner only
        // when it is not already spinning, as after a user pull, and page is 1.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whichever way loading started.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error page appears only before any list has arrived; after that, a lost connection
        // leaves the current rows in place.
        if (isFirst) easyRecyclerView.showError();
    }
}
