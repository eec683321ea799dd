/*
 * Shows the outcome screen after an appointment order is submitted. If the order passed in is
 * unpaid (state "1"), it shows a payment panel. There the user picks a channel, asks the presenter
 * for payment data, and passes the result to either the WeChat SDK or the Alipay helper. Three
 * things switch the screen to its booked state through paySuccess: an order already in another
 * state, an Alipay success callback, or an EventBus event of type 101. Back and the title bar both
 * go through finishActivice, which closes the earlier appointment-flow activities, sets result
 * 1024 and then leaves.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.OrderPayBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.iview.PayView;
import com.obtabex.healthtongliang.presenter.PayPresenter;
import com.obtabex.healthtongliang.ui.my.reservation.MyAppointmentActivity;
import com.obtabex.healthtongliang.utils.alipay.Alipay;
import com.obtabex.healthtongliang.utils.alipay.PayResult;
import com.obtabex.healthtongliang.widget.PriceTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationSuccessActivity extends BaseMvpActivity<PayView, PayPresenter> implements PayView {
    @BindView(R.id.signWait_titleBar)
    TitleBar titleBar;
    @BindView(R.id.reservationSuccess_tv_desc)
    TextView tvDesc;
    @BindView(R.id.reservationSuccess_look)
    TextView tvLook;
    @BindView(R.id.view_pay_aliPay)
    SuperTextView payAliPay;
    @BindView(R.id.view_pay_wxPay)
    SuperTextView payWxPay;

    @BindView(R.id.view_pay_tv_price)
    PriceTextView payTvPrice;
    @BindView(R.id.view_pay_tv_pay)
    TextView payTvPay;
    @BindView(R.id.reservationSuccess_linear_pay)
    LinearLayout linearPay;

    /**
     * Stays 0 until showPayType runs. It becomes 1 for WeChat or 2 for Alipay and is passed
     * unchanged to presenter.getPayInfo, so it must match the codes startPay switches on.
     */
    private int payMent = 0;    //支付渠道
    private Alipay alipay;
    private ReservationSuccessBean.ItemBean reservationBean;
    /**
     * Only read when no order bean was passed; the value "payment" turns the screen into a
     * payment-success message.
     */
    private String jump;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_success;
    }

    @Override
    protected void initData() {
        // Either extra may be absent; initView treats a null bean as "nothing to pay" and checks
        // jump instead.
        reservationBean = (ReservationSuccessBean.ItemBean) getIntent().getSerializableExtra("data");
        jump = getIntent().getStringExtra("jump");

        // Built here because initListener attaches its listener to this instance, so it must exist
        // by then.
        alipay = new Alipay(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so the type-101 event reaches this screen
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void initView() {
        if (reservationBean != null) {
            // State "1" means the order still awaits payment; every other state goes straight to
            // the booked layout.
            if (TextUtils.equals("1", reservationBean.getState())) {
                linearPay.setVisibility(View.VISIBLE);
                tvLook.setVisibility(View.GONE);
                tvDesc.setText("订单提交成功~_~");
                payTvPrice.parsePrice(reservationBean.getPrice()).showSymbol("￥");

                // Clears both check marks so the panel starts with no visible choice, matching
                // payMent 0.
                payAliPay.setRightIcon(null);
                payWxPay.setRightIcon(null);
            } else {
                paySuccess();
            }
        } else {
            // Without a bean both the payment panel and the look button are hidden. Only jump
            // equal to "payment" changes the title and text; otherwise the layout's own text
            // stays.
            if (jump != null)
                if (TextUtils.equals("payment", jump)) {
                    titleBar.setNameText("支付订单");
                    tvDesc.setText("恭喜您，支付成功~_~");
                }
            linearPay.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                finishActivice();
            }
        });
        // onWait is left empty, so a pending result keeps the payment panel on screen.
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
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


    @Override
    public void onBackPressed() {
        finishActivice();
    }

    /**
     * setResult(1024) runs before backward so the caller sees it; SeeDoctorActivity acts only on
     * result code 1024. The five flow activities are then closed by class, and backHelper leaves
     * this one.
     */
    private void finishActivice() {
        setResult(1024);
        AppManager.getAppManager().finishActivity(SureReservationActivity.class);
        AppManager.getAppManager().finishActivity(SeeDoctorActivity.class);
        AppManager.getAppManager().finishActivity(ReservationServiceActivity.class);
        AppManager.getAppManager().finishActivity(AppointmentExpertActivity.class);
        AppManager.getAppManager().finishActivity(AppointmentHomeActivity.class);
        backHelper.backward();
    }

    @OnClick({R.id.reservationSuccess_look, R.id.view_pay_aliPay, R.id.view_pay_wxPay, R.id.view_pay_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reservationSuccess_look:
                // The flow is closed first, then MyAppointmentActivity is opened on top only when
                // the order has a non-empty id.
                finishActivice();
                if (!TextUtils.isEmpty(reservationBean.getId()))
                    backHelper.forward(MyAppointmentActivity.class);
                break;
            case R.id.view_pay_aliPay:
            case R.id.view_pay_wxPay:
                showPayType(view.getId());
                break;
            case R.id.view_pay_tv_pay:
                // Sends the channel code and order number to the presenter; any payment that
                // follows runs through startPay.
                presenter.getPayInfo(payMent, reservationBean.getOrderno());   //1:微信 2:支付宝
                break;
        }
    }

    /**
     * Clearing both icons first keeps at most one marked. For example, tapping Alipay after WeChat
     * leaves only Alipay checked and payMent 2.
     */
    private void showPayType(int id) {
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        switch (id) {
            case R.id.view_pay_aliPay:
                payAliPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 2;
                break;
            case R.id.view_pay_wxPay:
                payWxPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 1;
                break;
        }
    }

    @Override
    public void startPay(int type, String AliPayInfo, OrderPayBean.WXPayInfo.WxBean wxPayInfo) {
        // Type 1 fills a PayReq from the server's WeChat fields and sends it; type 2 hands the
        // order string to the Alipay helper; any other type does nothing.
        switch (type) {
            case 1:
                //微信支付
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID"); //初始化微信api
                wxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
                PayReq request = new PayReq();
                request.appId = wxPayInfo.getAppid();
                request.partnerId = wxPayInfo.getPartnerid();
                request.prepayId = wxPayInfo.getPrepayid();
                request.packageValue = wxPayInfo.getPackageX();
                request.nonceStr = wxPayInfo.getNoncestr();
                request.timeStamp = wxPayInfo.getTimestamp();
                request.sign = wxPayInfo.getSign();
                wxapi.sendReq(request);
                break;
            case 2:
                //支付宝
                alipay.pay(AliPayInfo);
                break;
        }
    }

    /**
     * MAIN delivery is needed because paySuccess changes views; type 101 is the only event type
     * acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 101) {
            paySuccess();
        }
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter();
    }

    /**
     * Shared end state for three paths: an order that is already paid, an Alipay success, and the
     * 101 event.
     */
    private void paySuccess() {
        linearPay.setVisibility(View.GONE);
        tvLook.setVisibility(View.VISIBLE);
        tvDesc.setText("恭喜您，预约成功~_~");
    }
}
