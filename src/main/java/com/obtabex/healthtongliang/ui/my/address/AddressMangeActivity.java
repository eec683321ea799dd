/*
 * Lists the user's saved addresses and lets them add, edit, set as default or delete an entry, or
 * pick one when started with type CHOOSE_ADDRESS. The presenter's getAddressList result replaces
 * the adapter contents. Each successful save or delete (handleSuccess) and each return with result
 * code 1024 triggers another fetch, so the list is rebuilt from fresh data and never edited in
 * place. On the first load the loading state appears as the full progress view and afterwards as
 * the swipe-refresh spinner, using the isFirst and isRefresh flags from the base class.
 */
package com.obtabex.healthtongliang.ui.my.address;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ReceivingAddressAdapter;
import com.obtabex.healthtongliang.bean.AddressBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.widget.HSelector;

public class AddressMangeActivity
        extends BaseMvpActivity<MyContract.AddressView, MyPresenterContract.AddressPresenter>
        implements MyContract.AddressView {

    @BindView(R.id.address_titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private ReceivingAddressAdapter adapter;

    /**
     * The value a caller passes as the "type" extra to open this screen in pick mode.
     */
    public static final int CHOOSE_ADDRESS = 1234;

    /**
     * The default of 0 means manage mode, where a tap opens the editor.
     */
    private int type = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Transparent 10dp dividers act only as spacing between the address cards.
        easyRecyclerView.addItemDecoration(new DividerDecoration(Color.TRANSPARENT, DisplayUtil.dip2px(this, 10)));
        easyRecyclerView.setAdapter(adapter = new ReceivingAddressAdapter(context));

        // The initial fetch runs while isFirst is still set, so showLoading shows the full
        // progress view.
        presenter.getAddressList();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // After a successful save the editor returns 1024, which makes onActivityResult
                // reload the list.
                backHelper.forward(AddAddressActivity.class, 0);
            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAddressList();
            }
        });

        adapter.setOnReceiptAddressHandleListener(new ReceivingAddressAdapter.OnReceiptAddressHandleListener() {
            @Override
            public void onDefault(AddressBean.MyaddressBean addressInfo) {
                // Calls the base class loading indicator directly, bypassing this class's
                // showLoading override that drives the list spinners.
                AddressMangeActivity.super.showLoading();
                // Passes 1 as the default flag together with the entry's own fields, so only the
                // default flag changes.
                presenter.saveAddress(1, addressInfo.getRowid(), addressInfo.getName(), addressInfo.getTel(), addressInfo.getArea(), addressInfo.getAddress());
            }

            @Override
            public void onEdit(AddressBean.MyaddressBean addressInfo) {
                Intent intent = new Intent(context, AddAddressActivity.class);
                intent.putExtra("address", addressInfo);
                backHelper.forward(intent, 0);
            }

            @Override
            public void onRemove(final AddressBean.MyaddressBean addressInfo) {
                // The delete request is sent only after the user confirms the dialog.
                HSelector.choose(context, "您确认要删除该地址吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        AddressMangeActivity.super.showLoading();
                        presenter.delAddress(addressInfo.getRowid());
                    }
                });
            }

            @Override
            public void onClick(AddressBean.MyaddressBean addressInfo) {
                // Pick mode returns the tapped address on the launching intent with result 1024
                // and closes; otherwise the tap opens the editor, the same as onEdit.
                if (type == CHOOSE_ADDRESS) {
                    Intent intent = getIntent();
                    intent.putExtra("address", addressInfo);
                    setResult(1024, intent);
                    backHelper.backward();
                } else {
                    Intent intent = new Intent(context, AddAddressActivity.class);
                    intent.putExtra("address", addressInfo);
                    backHelper.forward(intent, 0);
                }
            }
        });
    }

    @Override
    public MyPresenterContract.AddressPresenter initPresenter() {
        return new MyPresenterContract.AddressPresenter();
    }

    //*************************************iview*******************************************************

    @Override
    public void getAddressList(AddressBean beans) {
        // After the first result, later loads use the swipe spinner, and network failures no
        // longer replace the list with the error view.
        isFirst = false;
        // Clear followed by addAll replaces the whole list rather than appending to it.
        adapter.clear();
        adapter.addAll(beans.getMyaddress());
    }

    @Override
    public void handleSuccess(String type) {
        presenter.getAddressList();
    }

    @Override
    public void showLoading() {
        // The first load shows the full progress view; later loads start the swipe spinner only if
        // it is not already running and the base class reports a refresh.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after every request, whichever indicator was shown.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view appears only before any data has loaded; later failures keep the current
        // list.
        if (isFirst)
            easyRecyclerView.showError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so any screen that returns 1024
        // causes a reload, and a cancelled child changes nothing.
        switch (resultCode){
            case 1024:
                presenter.getAddressList();
                break;
        }
    }
}
