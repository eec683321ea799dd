/*
 * Loads one order by the id passed in the "id" extra and shows its number, time, title, price and
 * payment state, with cancel and pay buttons visible only while the order state is "1". Cancelling
 * asks for confirmation, then calls presenter.cancelOrder, and cancelSuccess reloads the details.
 * Paying opens the reservation screen or the payment screen depending on the order type, with
 * request code 121, and the details reload when that screen returns. After a cancel or a payment
 * return the screen sets result code 1024 so MyOrderActivity reloads its list. The inherited
 * isFirst flag decides whether loading and network states cover the page.
 */
package com.obtabex.healthtongliang.ui.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.OrderDetails1Bean;
import com.obtabex.healthtongliang.bean.OrderListBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.home.appointment.ReservationSuccessActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.PayActivity;
import com.obtabex.healthtongliang.widget.HSelector;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseMvpActivity<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {

    @BindView(R.id.orderDetails_stv_orderNumber)
    SuperTextView stvOrderNumber;
    @BindView(R.id.orderDetails_stv_buyTime)
    SuperTextView stvBuyTime;
    @BindView(R.id.orderDetails_stv_buyContent)
    SuperTextView stvBuyContent;
    @BindView(R.id.orderDetails_stv_price)
    SuperTextView stvPrice;
    @BindView(R.id.orderDetails_LoadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.orderDetails_stv_payState)
    SuperTextView stvPayState;
    @BindView(R.id.orderDetails_btn_cancel)
    TextView btnCancel;
    @BindView(R.id.orderDetails_btn_pay)
    TextView btnPay;

    /**
     * Filled in initData; the first fetch, the reload action and the cancel request all use it.
     */
    private String id;
    /**
     * Null until the first setOrderDetails call; the pay button reads its type, number and price.
     */
    private OrderDetails1Bean orderDetails;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        presenter.getOrderDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries the same fetch from the LoadingLayout's reload action.
                presenter.getOrderDetails(id);
            }
        });
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    public void setOrderList(OrderListBean data) {
    }

    @Override
    public void setOrderDetails(OrderDetails1Bean details) {
        // Clearing isFirst keeps later reloads, after a cancel or payment, from covering the page
        // with the loading or no-network status.
        isFirst = false;

        orderDetails = details;
        stvOrderNumber.setRightString(details.getItem().getOrderno());
        stvBuyTime.setRightString(details.getItem().getCreatetime());
        stvBuyContent.setRightString(details.getItem().getOrdertitle());
        stvPrice.setRightString("￥" + details.getItem().getPay_price());
        stvPayState.setRightString(formatPayState(details.getItem().getPay_state()));
        // TextUtils.equals is false for any other value, including null, so a reload that returns
        // another state hides both buttons.
        if (TextUtils.equals("1", details.getItem().getOrder_state())) {
            btnCancel.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelSuccess() {
        showMessage("取消订单成功");
        // The reload shows the new order state, and result 1024 tells MyOrderActivity to reload
        // its list when this screen closes.
        presenter.getOrderDetails(id);
        setResult(1024);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) { // 只在第一次加载时显示加载
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Success is set on every hide, so the layout returns to its content after each request.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and routes both button clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.orderDetails_btn_cancel, R.id.orderDetails_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderDetails_btn_cancel:
                // The cancel request is sent only after the user confirms in the HSelector dialog;
                // cancelSuccess handles the reply.
                HSelector.choose(context, "您确认要取消此订单吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.cancelOrder(id);
                    }
                });
                break;
            case R.id.orderDetails_btn_pay:
                // Order type "1" goes to ReservationSuccessActivity with a bean carrying state
                // "1", the pay price and the order number.
                if (TextUtils.equals(orderDetails.getItem().getOrder_type(), "1")) {
                    ReservationSuccessBean.ItemBean pay = new ReservationSuccessBean.ItemBean();
                    pay.setState("1");
                    pay.setPrice(orderDetails.getItem().getPay_price());
                    pay.setOrderno(orderDetails.getItem().getOrderno());
                    Intent intent = new Intent(context, ReservationSuccessActivity.class);
                    intent.putExtra("data", pay);
                    backHelper.forward(intent, 121);
                } else {
                    // Any type other than "2" or "4" keeps "orther": type "3" sends "orther", type
                    // "2" sends "servicePackage", type "4" sends "addMission".
                    String jump = "orther";
                    if (TextUtils.equals(orderDetails.getItem().getOrder_type(), "2")) {
                        jump = "servicePackage";
                    } else if (TextUtils.equals(orderDetails.getItem().getOrder_type(), "4")) {
                        jump = "addMission";
                    }
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("jump", jump);
                    intent.putExtra("orderNumber", orderDetails.getItem().getOrderno());
                    // Concatenating with "" turns the price into a String extra.
                    intent.putExtra("orderPrice", "" + orderDetails.getItem().getPay_price());
                    // Both branches use request code 121, so onActivityResult reloads after either
                    // payment screen.
                    backHelper.forward(intent, 121);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so any return from a payment screen, including Back, reloads
        // the details and sets 1024.
        if (requestCode == 121) {
            presenter.getOrderDetails(id);
            setResult(1024);
        }
    }

    /**
     * 格式化支付状态
     */
    private String formatPayState(String payState) {
        String state;
        // Maps "1", "2" and "3" to their labels; any other value, including null, gives the
        // unknown label.
        if (TextUtils.equals("1", payState)) {
            state = "未支付";
        } else if (TextUtils.equals("2", payState)) {
            state = "已支付";
        } else if (TextUtils.equals("3", payState)) {
            state = "已退款";
        } else {
            state = "未知";
        }
        return state;
    }
}
