/*
 * Lists the user's unpaid clinic invoices, lets them choose invoices from one hospital, and starts
 * a WeChat or Alipay payment for them. The list is requested from the presenter on lazy load, on
 * pull-to-refresh and after returning from the success screen, and it arrives in
 * setClinicPayItems. Taps and the select-all box change the selection, keep selectedBean as the
 * anchor invoice whose hospital every other pick must match, and recompute the total. The pay
 * button checks that all chosen invoices share one hospital, builds the payment-way dialog from
 * the anchor's pay types, and asks the presenter to start the order, which calls back into
 * startPay. A finished payment, reported by the Alipay listener or by a type-101 EventBus event,
 * opens the result screen through paySuccess.
 */
package com.obtabex.healthtongliang.ui.home.payment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.ui.LazyLoadMvpFragment;
import com.rxmvp.http.exception.ApiException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.PaymentOrderAdapter;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.OrderPayBean;
import com.obtabex.healthtongliang.bean.PaymentOrderBean;
import com.obtabex.healthtongliang.iview.PaymentContract;
import com.obtabex.healthtongliang.presenter.PaymentPresenterContract;
import com.obtabex.healthtongliang.ui.home.appointment.ReservationSuccessActivity;
import com.obtabex.healthtongliang.utils.alipay.Alipay;
import com.obtabex.healthtongliang.utils.alipay.PayResult;
import com.obtabex.healthtongliang.widget.HSelector;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersToBePaidFragment extends LazyLoadMvpFragment<PaymentContract, PaymentPresenterContract>
        implements PaymentContract {

    /**
     * Used both to create the WeChat API client and to register it, while the appId inside each
     * PayReq comes from the server's wxBean.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.payment_btn_pay)
    TextView btnPay;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.payment_cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.payment_tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.payment_linear_pay)
    LinearLayout linearPay;
    PaymentOrderAdapter adapter;
    private Alipay alipay;
    /**
     * Anchor invoice for the current selection: its hospital id limits further picks, and its pay
     * types and site fields are sent with the payment.
     */
    private PaymentOrderBean.InvoiceitemsBean selectedBean;

    public static OrdersToBePaidFragment newInstance() {
        return new OrdersToBePaidFragment();
    }

    @Override
    public void setClinicPayItems(PaymentOrderBean data) {
        // Clearing isFirst here switches loading and error handling from full-list states to plain
        // messages, and it enables the select-all box.
        isFirst = false;
        if (data != null && data.getInvoiceitems() != null && data.getInvoiceitems().size() > 0) {
            linearPay.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.addAll(data.getInvoiceitems());
        } else {
            linearPay.setVisibility(View.GONE);
            easyRecyclerView.showEmpty();
        }
    }

    /**
     * 根据付款类型调用微信或支付宝支付
     *
     * @param type     付款类型
     * @param signInfo 支付宝参数
     * @param wxBean   微信参数
     */
    @Override
    public void startPay(int type, String signInfo, OrderPayBean.WXPayInfo.WxBean wxBean) {
        // Type 1 needs a non-null wxBean and type 2 needs signInfo, and any other type does
        // nothing.
        switch (type) {
            case 1:
                IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
                api.registerApp(WX_APP_ID);
                PayReq request = new PayReq();
                request.appId = wxBean.getAppid();
                request.partnerId = wxBean.getPartnerid();
                request.prepayId = wxBean.getPrepayid();
                request.packageValue = wxBean.getPackageX();
                request.nonceStr = wxBean.getNoncestr();
                request.timeStamp = wxBean.getTimestamp();
                request.sign = wxBean.getSign();
                api.sendReq(request);
                break;
            case 2:
                alipay.pay(signInfo);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Only loads while isFirst is still set, so a repeated lazy-load callback after the list
        // has arrived does not fetch it again.
        if (isFirst) {
            presenter.getClinicPayItems();
        }
    }

    @Override
    public PaymentPresenterContract initPresenter() {
        return new PaymentPresenterContract();
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_orders_to_be_paid;
    }

    @Override
    protected void initData() {
        alipay = new Alipay(getActivity());
    }

    @Override
    protected void initView() {
        // Starts as a blank bean rather than null, so the click handler can read its hospital id
        // before anything has been tapped.
        selectedBean = new PaymentOrderBean.InvoiceitemsBean();
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setAdapter(adapter = new PaymentOrderAdapter(context));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getClinicPayItems();
            }
        });
        adapter.setOnHandlerListener(new PaymentOrderAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                // While nothing is chosen, the item tapped becomes the anchor for later picks.
                if (TextUtils.isEmpty(selectedBean.getHis_orgid()) || adapter.getChooseData().isEmpty()) {// 没有被选中过
                    selectedBean = adapter.getItem(position);
                    adapter.getItem(position).setSelected(!adapter.getItem(position).isSelected());
                    // Here the tap selects the item from an empty selection, so the total becomes
                    // that one invoice's items.
                    tvTotalPrice.setText("￥ " + calculateTotalPrice(adapter.getChooseData()));
                    adapter.notifyDataSetChanged();
                } else {
                    // A different hospital's invoice is rejected and the selection stays as it is.
                    if (TextUtils.equals(selectedBean.getHis_orgid(), adapter.getItem(position).getHis_orgid())){
                        // Any single toggle means not all items are now chosen by the box, so the
                        // box is cleared.
                        cbSelectAll.setChecked(false);
                        adapter.getItem(position).setSelected(adapter.getItem(position).isSelected() ? false:true);
                        tvTotalPrice.setText("￥ " + calculateTotalPrice(adapter.getChooseData()));
                        adapter.notifyDataSetChanged();
                    } else {
                        showMessage("不同的就诊医院不能一起付款");
                    }
                }
            }
        });
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                // Both the Alipay success path and the type-101 event end in paySuccess.
                paySuccess();
            }

            @Override
            public void onCancel(PayResult payResult) {
                showMessage("取消支付");
            }

            @Override
            public void onWait(PayResult payResult) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 101 is treated as a completed payment, and other event types are ignored here.
        if (event.getType() == 101) {
            paySuccess();
        }
    }

    @OnClick({R.id.payment_btn_pay, R.id.payment_cb_selectAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_btn_pay:
                if (adapter.getChooseData() == null || adapter.getChooseData().size() <= 0) {
                    // 当前没有选中的项
                    showMessage("请选择你想要付款的单据");
                } else {
                    // Re-checks every chosen invoice against the anchor, because select-all can
                    // choose invoices from several hospitals without the per-tap check.
                    if (isSelectedOrgIdsEqual(adapter.getChooseData())) { // 所选单据是同一个医院，请选择支付方式
                        int type;
                        // For example, a pay-type string containing both "1" and "2" gives 3, one
                        // containing only "2" gives 2, and one containing neither gives 0. These
                        // are checked as substrings of the anchor's string only.
                        if (selectedBean.getHis_paytype().contains("1") && selectedBean.getHis_paytype().contains("2")) {
                            type = 3;
                        } else if (selectedBean.getHis_paytype().contains("1")) {
                            type = 1;
                        } else if (selectedBean.getHis_paytype().contains("2")) {
                            type = 2;
                        } else {
                            type = 0;
                        }
                        HSelector.choosePaymentWay(context, type, new HSelector.TransparentDialogListener.OnChoosePaymentWay() {
                            @Override
                            public void onAlipay() {
                                // Calls the base showLoading directly, because this class's
                                // override does nothing once isFirst is false.
                                OrdersToBePaidFragment.super.showLoading();
                                // Pay type 2 here matches the Alipay case in startPay, and type 1
                                // below matches WeChat.
                                presenter.orderAppPayStart(getInvoicenos(adapter.getChooseData()), 2, selectedBean.getHis_orgid(), selectedBean.getSiteid(), selectedBean.getHis_orgname());
                            }

                            @Override
                            public void onWeChatPay() {
                                OrdersToBePaidFragment.super.showLoading();
                                presenter.orderAppPayStart(getInvoicenos(adapter.getChooseData()), 1, selectedBean.getHis_orgid(), selectedBean.getSiteid(), selectedBean.getHis_orgname());
                            }
                        });
                    } else {// 所选单据不是同一个医院
                        showMessage("不同的就诊医院不能一起付款");
                    }
                }
                break;
            case R.id.payment_cb_selectAll:
                // Ignored until the first list has arrived.
                if (!isFirst) {
                    // isChecked already holds the state after this click. On tick, the first
                    // item becomes the anchor once all are chosen.
                    adapter.selectAll(cbSelectAll.isChecked());
                    if (cbSelectAll.isChecked()) {
                        selectedBean = adapter.getItem(0);
                    }
                    tvTotalPrice.setText("￥ " + calculateTotalPrice(adapter.getChooseData()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Only the first load hides the pay bar and shows the list's progress view; later
        // refreshes keep the current list visible.
        if (isFirst) {
            linearPay.setVisibility(View.GONE);
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            // The error view is shown only before any list has loaded; after that the base class
            // handling alone applies.
            easyRecyclerView.showError();
        }
    }

    @Override
    public void apiException(ApiException ex) {
        super.apiException(ex);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means payment events are received
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Adds the price of every item in every chosen invoice as a decimal. For example, items 12.5
     * and 7.5 plus 3 give "23.0", 0.1 and 0.2 give "0.3", and nothing chosen gives "0.0".
     */
    private String calculateTotalPrice(List<PaymentOrderBean.InvoiceitemsBean> data) {
        BigDecimal totalPrice = BigDecimal.valueOf(0.0);
        for (PaymentOrderBean.InvoiceitemsBean invoiceitemsBean : data) {
            for (PaymentOrderBean.InvoiceitemsBean.ItemsBean itemsBean : invoiceitemsBean.getItems()) {
                totalPrice = totalPrice.add(BigDecimal.valueOf(itemsBean.getPrice()));
            }
        }
        // toPlainString keeps the total free of exponent notation for display.
        return totalPrice.toPlainString();
    }

    private Boolean isSelectedOrgIdsEqual(List<PaymentOrderBean.InvoiceitemsBean> data) {
        // An empty list gives true, but the pay button only calls this with at least one chosen
        // invoice.
        Boolean equal = true;
        for (PaymentOrderBean.InvoiceitemsBean invoiceitemsBean : data) {
            // Stops at the first invoice whose hospital id differs from the anchor's.
            if (!TextUtils.equals(selectedBean.getHis_orgid(), invoiceitemsBean.getHis_orgid())) {
                equal = false;
                break;
            }
        }
        return equal;
    }

    /**
     * Joins the non-empty invoice numbers with ";" and drops the trailing separator. For example,
     * "A1", "" and "B2" give "A1;B2", and no non-empty number gives "".
     */
    private String getInvoicenos(List<PaymentOrderBean.InvoiceitemsBean> data) {
        StringBuilder invoicenos = new StringBuilder();
        for (PaymentOrderBean.InvoiceitemsBean invoiceitemsBean : data) {
            if (!TextUtils.isEmpty(invoiceitemsBean.getInvoice_no())) {
                invoicenos.append(invoiceitemsBean.getInvoice_no()).append(";");
            }
        }
        if (invoicenos.length() == 0) {
            return "";
        }
        return invoicenos.substring(0, invoicenos.length() - 1);
    }

    private void paySuccess() {
        Intent intent = new Intent(getActivity(), ReservationSuccessActivity.class);
        // The "jump" extra with value "payment" is passed to ReservationSuccessActivity along with
        // the intent.
        intent.putExtra("jump", "payment");
        backHelper.forward(intent,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one passed to backHelper.forward in paySuccess. On result
        // code 1024, setting isFirst again makes the reload show progress and error views as on
        // first load.
        if (requestCode == 0 && resultCode == 1024) {
            isFirst = true;
            presenter.getClinicPayItems();
        }
    }
}
