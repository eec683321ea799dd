/*
 * Payment screen for an order passed in through the Intent. initData reads the jump mode, order
 * number and price, and initView shows the pay panel, or goes straight to success when the price
 * is empty or not above zero. Tapping the Alipay or WeChat row records the method in payMent and
 * moves the tick. The pay button asks the presenter for payment data, which comes back through
 * startPay to launch the matching SDK. Success comes from the Alipay listener or from a type 101
 * MessageEvent received while the activity is started, and paySuccess replaces the panel with the
 * success text and a follow-up button.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.OrderPayBean;
import com.obtabex.healthtongliang.iview.PayView;
import com.obtabex.healthtongliang.presenter.PayPresenter;
import com.obtabex.healthtongliang.ui.my.MySignActivity;
import com.obtabex.healthtongliang.utils.alipay.Alipay;
import com.obtabex.healthtongliang.utils.alipay.PayResult;
import com.obtabex.healthtongliang.widget.PriceTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseMvpActivity<PayView, PayPresenter> implements PayView {
    @BindView(R.id.signWait_titleBar)
    TitleBar titleBar;
    @BindView(R.id.reservationSuccess_linear_pay)
    LinearLayout linearPay;
    @BindView(R.id.reservationSuccess_look)
    TextView tvLook;
    @BindView(R.id.reservationSuccess_tv_desc)
    TextView tvDesc;


    @BindView(R.id.view_pay_tv_pay)
    TextView payTvPay;
    @BindView(R.id.view_pay_aliPay)
    SuperTextView payAliPay;
    @BindView(R.id.view_pay_wxPay)
    SuperTextView payWxPay;
    @BindView(R.id.view_pay_tv_price)
    PriceTextView payTvPrice;

    /**
     * Mode set by the caller. "servicePackage" makes leaving set result code 1 and changes the
     * follow-up button; any other value gets the default label.
     */
    private String jump = "";
    /**
     * 0 until a row is picked; WeChat sets it to 1 and Alipay to 2, matching the cases in
     * startPay.
     */
    private int payMent = 0;
    private Alipay alipay;

    private String orderNumber;
    private String orderPrice;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_success;
    }

    @Override
    protected void initData() {
        jump = getIntent().getStringExtra("jump");
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderPrice = getIntent().getStringExtra("orderPrice");
        alipay = new Alipay(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void initView() {
        titleBar.setNameText("支付订单");
        linearPay.setVisibility(View.VISIBLE);
        tvLook.setVisibility(View.GONE);
        tvDesc.setText("订单提交成功~_~");
        // Shows the order price with a yuan sign.
        payTvPrice.parsePrice(orderPrice).showSymbol("￥");
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        // An empty price or one at or below zero skips payment; for example, orderPrice "0" parses
        // to 0.0 and shows success at once.
        if (TextUtils.isEmpty(orderPrice) || Double.parseDouble(orderPrice) <= 0) {
            paySuccess(jump);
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
        // onWait does nothing, so the pay panel stays visible.
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult result) {
                paySuccess(jump);
            }

            @Override
            public void onWait(PayResult result) {

            }

            @Override
            public void onCancel(PayResult result) {
                showMessage("取消支付");
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishActivice();
    }

    /**
     * Both the title bar back icon and the system back button end up here, so in servicePackage
     * mode the caller always gets result 1.
     */
    private void finishActivice() {
        if (TextUtils.equals(jump, "servicePackage")) {
            setResult(1);
        }
        backHelper.backward();
    }

    @OnClick({R.id.reservationSuccess_look, R.id.view_pay_aliPay, R.id.view_pay_wxPay, R.id.view_pay_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reservationSuccess_look:
                // backHelper.backward runs first, then in servicePackage mode MySignActivity is
                // opened with the same jump value.
                finishActivice();
                if (TextUtils.equals(jump, "servicePackage")) {
                    Intent intent = new Intent(activity, MySignActivity.class);
                    intent.putExtra("jump", "servicePackage");
                    backHelper.forward(intent);
                }
                break;
            case R.id.view_pay_aliPay:
            case R.id.view_pay_wxPay:
                showPayType(view.getId());
                break;
            case R.id.view_pay_tv_pay:
                // Sends the current payMent, still 0 if no row was picked, together with the order
                // number.
                presenter.getPayInfo(payMent,orderNumber);
                break;
        }
    }

    private void showPayType(int id) {
        // Both ticks are cleared before the chosen row gets one, so at most one row is ticked.
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        switch (id) {
            case R.id.view_pay_aliPay:
                payAliPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 2;
                break;
            case R.id.view_pay_wxPay:
                payMent = 1;
                payWxPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                break;
        }
    }

    @Override
    public void startPay(int PaymentType, String connent, OrderPayBean.WXPayInfo.WxBean wx) {
        // Type 1 builds a WeChat PayReq from the fields in wx, type 2 hands the connent string to
        // Alipay, and any other type does nothing.
        switch (PaymentType) {
            case 1:
                // The API object is created and registered with the app id before the request is
                // sent.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq mPayReq = new PayReq();
                mPayReq.appId = wx.getAppid();//微信id
                mPayReq.partnerId = wx.getPartnerid();//partnerId
                mPayReq.prepayId = wx.getPrepayid();//微信支付订单
                mPayReq.packageValue = wx.getPackageX();//包名
                mPayReq.nonceStr = wx.getNoncestr();//随机字符串
                mPayReq.timeStamp = wx.getTimestamp();//时间戳
                mPayReq.sign = wx.getSign();//签名
                wxApi.sendReq(mPayReq);
                break;
            case 2:
                alipay.pay(connent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 101 events lead to paySuccess; other types are ignored.
        if (event.getType() == 101) {
            paySuccess(jump);
        }
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter();
    }

    /**
     * 支付成功
     */
    private void paySuccess(String jump) {
        // Hides the pay panel and shows the follow-up button, whose label is "去我的签约查看" in
        // servicePackage mode and "返回查看" otherwise.
        linearPay.setVisibility(View.GONE);
        tvLook.setVisibility(View.VISIBLE);
        tvDesc.setText("支付成功");
        if (TextUtils.equals(jump, "addMission")) {
            tvLook.setText("返回查看");
        } else if (TextUtils.equals(jump, "servicePackage")) {
            tvLook.setText("去我的签约查看");
        } else {
            tvLook.setText("返回查看");
        }

    }
}
