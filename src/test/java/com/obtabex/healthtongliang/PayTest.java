/*
 * Tests My orders (the list, the state filter, details and cancelling), paying an order by its
 * type, the clinic bills and WeChat pay results, each from a freshly reset server. Every test
 * starts a MainActivity, logging in a default account only when no one is logged in, and opens
 * either My orders from the My tab or the clinic bills from the home tab. PaidAlipay replaces
 * PayTask.payV2 only in the test that declares it as a shadow. WeChat results are injected by
 * building WXPayEntryActivity with an intent shaped like WeChat's. Unlike MyTest's row lookup,
 * rows here are found by contained text and tapped through their nearest clickable ancestor.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.loper7.base.widget.TitleBar;
import com.obtabex.healthtongliang.iview.LoginContract;
import com.obtabex.healthtongliang.presenter.LoginPresenterContract;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.home.appointment.ReservationSuccessActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.PayActivity;
import com.obtabex.healthtongliang.ui.home.payment.PaymentActivity;
import com.obtabex.healthtongliang.ui.my.order.MyOrderActivity;
import com.obtabex.healthtongliang.ui.my.order.OrderDetailsActivity;
import com.obtabex.healthtongliang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import healthserver.HealthServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders (list, state filter, details, cancel), paying an order by its type, the clinic bills
 * and the WeChat result, each from the start. Every payment here ends unpaid, unless a test makes
 * Alipay answer paid or hands the WeChat result screen a success. A phone's screen, so that the
 * three bills show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PayTest {
    /**
     * Kept so logInBySms can read the SMS code that this server issued.
     */
    private HealthServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Idle.freshServer();
    }

    @Test
    public void myOrdersListsTheUsersOrdersNewestFirstAndFiltersByState() {
        MyOrderActivity orders = myOrders();
        String list = screen(orders);
        // Newest first: the package order is listed above the home-visit booking.
        assertTrue(list.indexOf("待支付  基础服务包") < list.indexOf("待支付  预约上门服务"));
        for (String row : new String[]{"已支付  化验报告解析", "已支付  门诊缴费：城南社区卫生服务中心", "已取消  母婴健康包"}) {
            assertTrue(row, list.contains(row));
        }
        // No order with this title appears in the list.
        assertFalse(list.contains("预约就诊"));

        // Position 4 in the filter menu keeps only cancelled orders: the unpaid package
        // disappears, the cancelled one stays, and the title shows the filter's name.
        filter(orders, 4);
        assertTrue(Idle.until(() -> !screen(orders).contains("基础服务包")));
        assertTrue(screen(orders).contains("已取消  母婴健康包"));
        assertTrue(screen(orders).contains("已取消订单"));
    }

    @Test
    public void aCancelledOrderReadsCancelled() {
        MyOrderActivity orders = myOrders();
        OrderDetailsActivity details = open(orders, "预约上门服务");
        // The details screen shows the order number.
        assertTrue(screen(details).contains("20240506093000001"));
        tap(details.findViewById(R.id.orderDetails_btn_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        assertTrue(Idle.until(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast())));
        // After cancelling, the pay button is hidden once the details reload.
        assertTrue(Idle.until(() -> details.findViewById(R.id.orderDetails_btn_pay).getVisibility() == View.GONE));

        details.onBackPressed();
        // The list reloads on this result and shows the order as cancelled.
        shadowOf(orders).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        assertTrue(Idle.until(() -> screen(orders).contains("已取消  预约上门服务")));
    }

    @Test
    public void payingAnOrderByItsTypeEndsUnpaid() {
        MyOrderActivity orders = myOrders();
        OrderDetailsActivity details = open(orders, "基础服务包");
        tap(details.findViewById(R.id.orderDetails_btn_pay));
        PayActivity pay = follow(details, PayActivity.class);
        // Order prices show two decimals, unlike the bill totals further down.
        assertEquals("￥120.00", text(pay, R.id.view_pay_tv_price));

        tap(pay.findViewById(R.id.view_pay_tv_pay));
        // Paying before choosing a way only shows a prompt.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.view_pay_aliPay));
        tap(pay.findViewById(R.id.view_pay_tv_pay));
        // Without the PaidAlipay shadow the Alipay call ends with a cancelled-payment toast.
        assertTrue(Idle.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        int toasts = ShadowToast.shownToastCount();
        tap(pay.findViewById(R.id.view_pay_wxPay));
        tap(pay.findViewById(R.id.view_pay_tv_pay));
        Idle.settle();
        // The WeChat path shows no toast: the toast count taken before the tap is unchanged
        // afterwards.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("订单提交成功~_~", text(pay, R.id.reservationSuccess_tv_desc));

        // A system back from a package's payment tells the package list to reload, as the title's back does.
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        // A system back finishes the pay screen with result code 1.
        assertEquals(1, shadowOf(pay).getResultCode());
        // Reopening the order shows it still unpaid.
        assertTrue(Idle.until(() -> screen(open(orders, "基础服务包")).contains("未支付")));

        OrderDetailsActivity booking = open(orders, "预约上门服务");
        tap(booking.findViewById(R.id.orderDetails_btn_pay));
        // A booking order opens ReservationSuccessActivity rather than PayActivity: the screen
        // depends on the order's type.
        ReservationSuccessActivity reservation = follow(booking, ReservationSuccessActivity.class);
        assertEquals("￥50.00", text(reservation, R.id.view_pay_tv_price));
        tap(reservation.findViewById(R.id.view_pay_aliPay));
        tap(reservation.findViewById(R.id.view_pay_tv_pay));
        assertTrue(Idle.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Idle.until(() -> screen(open(orders, "预约上门服务")).contains("未支付")));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidAlipayTakesTheSuccessPaths() {
        OrderDetailsActivity details = open(myOrders(), "基础服务包");
        tap(details.findViewById(R.id.orderDetails_btn_pay));
        PayActivity pay = follow(details, PayActivity.class);
        tap(pay.findViewById(R.id.view_pay_aliPay));
        tap(pay.findViewById(R.id.view_pay_tv_pay));
        // With PaidAlipay in place the pay screen switches to its success text and link, and hides
        // the pay section.
        assertTrue(Idle.until(() -> "支付成功".equals(text(pay, R.id.reservationSuccess_tv_desc))));
        assertEquals("去我的签约查看", text(pay, R.id.reservationSuccess_look));
        assertEquals(View.GONE, pay.findViewById(R.id.reservationSuccess_linear_pay).getVisibility());

        // payment calls start, which keeps the current login and builds a new MainActivity.
        PaymentActivity payment = payment();
        tapRow(payment, "单据号:MZ20240506001");
        tap(payment.findViewById(R.id.payment_btn_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectPaymentWay_btn_Alipay));
        // The success screen is started asynchronously after paying, so the test waits for it.
        assertTrue(Idle.until(() -> shadowOf(payment).peekNextStartedActivity() != null));
        assertEquals("恭喜您，支付成功~_~", text(follow(payment, ReservationSuccessActivity.class), R.id.reservationSuccess_tv_desc));
    }

    @Test
    public void onlyASuccessfulWeChatResultCompletesThePayment() {
        OrderDetailsActivity details = open(myOrders(), "基础服务包");
        tap(details.findViewById(R.id.orderDetails_btn_pay));
        PayActivity pay = follow(details, PayActivity.class);
        tap(pay.findViewById(R.id.view_pay_wxPay));
        tap(pay.findViewById(R.id.view_pay_tv_pay));

        // A cancelled WeChat result leaves the pay screen as it was; only ERR_OK switches it to
        // success.
        weChatResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("订单提交成功~_~", text(pay, R.id.reservationSuccess_tv_desc));
        weChatResult(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", text(pay, R.id.reservationSuccess_tv_desc));
    }

    @Test
    public void clinicBillsOfOneHospitalArePaidTogetherAndPaidBillsListed() {
        PaymentActivity payment = payment();
        tapRow(payment, "单据号:MZ20240506001");
        tapRow(payment, "单据号:MZ20240506002");
        // Two bills of the same hospital add up to 90.0; bill totals show one decimal after a
        // space.
        assertEquals("￥ 90.0", text(payment, R.id.payment_tv_totalPrice));
        tapRow(payment, "单据号:MZ20240503001");
        // A bill of another hospital is refused with a toast.
        assertEquals("不同的就诊医院不能一起付款", ShadowToast.getTextOfLatestToast());
        tap(payment.findViewById(R.id.payment_btn_pay));
        Dialog ways = ShadowDialog.getLatestDialog();
        // The ways dialog offers WeChat as well as Alipay.
        assertEquals(View.VISIBLE, ways.findViewById(R.id.dialog_selectPaymentWay_btn_WeChatPay).getVisibility());
        tap(ways.findViewById(R.id.dialog_selectPaymentWay_btn_Alipay));
        assertTrue(Idle.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));

        ((TabLayout) payment.findViewById(R.id.payment_tabLayout)).getTabAt(1).select();
        assertTrue(Idle.until(() -> screen(payment).contains("已支付  门诊缴费：城南社区卫生服务中心")));
        assertFalse(screen(payment).contains("化验报告解析"));
        assertFalse(screen(payment).contains("待支付"));
    }

    @Test
    public void onceNoBillIsChosenABillOfAnotherHospitalIsTakenAndSummedInCents() {
        PaymentActivity payment = payment();
        tapRow(payment, "单据号:MZ20240506001");
        // A second tap on the same bill deselects it, leaving nothing chosen.
        tapRow(payment, "单据号:MZ20240506001");
        tapRow(payment, "单据号:MZ20240503001");
        // With no bill chosen, a bill of the other hospital is accepted, and the total equals its
        // amount, shown both in the footer and as the row's subtotal.
        assertEquals("￥ 34.3", text(payment, R.id.payment_tv_totalPrice));
        assertTrue(screen(payment).contains("小计:￥ 34.3"));
    }

    @Test
    public void selectAllAnchorsOnTheFirstBill() {
        // Bills of two hospitals, all selected: refused.
        PaymentActivity mixed = payment();
        tap(mixed.findViewById(R.id.payment_cb_selectAll));
        // Select-all takes bills of both hospitals; the refusal comes only when paying.
        tap(mixed.findViewById(R.id.payment_btn_pay));
        assertEquals("不同的就诊医院不能一起付款", ShadowToast.getTextOfLatestToast());

        // 王芳's bills are all of one hospital: select-all goes on to the ways of paying.
        logInBySms("13800000002", "654321", "2017", "500101199002020023");
        PaymentActivity payment = payment();
        tap(payment.findViewById(R.id.payment_cb_selectAll));
        // All of this account's bills are selected, and their total is 55.0.
        assertEquals("￥ 55.0", text(payment, R.id.payment_tv_totalPrice));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(payment.findViewById(R.id.payment_btn_pay));
        // Comparing with the dialog shown before the tap proves that a new one, the ways of
        // paying, has opened.
        assertTrue(ShadowDialog.getLatestDialog() != before);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectPaymentWay_btn_Alipay));
    }

    /** Alipay answering paid: set by this test code alone. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Robolectric runs this in place of PayTask.payV2; it returns resultStatus "9000",
         * Alipay's success status, and echoes the order info back as the result.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
            return result;
        }
    }

    /** Logs 张三 in (unless someone is), starts the program and opens 我的订单 from the My tab. */
    private MyOrderActivity myOrders() {
        start();
        tap(main.findViewById(R.id.main_tab_my));
        // The order menu is looked up through main, after the My tab has been opened.
        tap(main.findViewById(R.id.my_tv_myOrder));
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        // Waits for a known row so the list is loaded before callers read it.
        assertTrue(Idle.until(() -> screen(orders).contains("预约上门服务")));
        return orders;
    }

    /** The clinic bills from Home → 门诊缴费, once the unpaid bills have loaded. */
    private PaymentActivity payment() {
        start();
        tap(main.findViewById(R.id.home_btn_payment));
        PaymentActivity payment = follow(main, PaymentActivity.class);
        assertTrue(Idle.until(() -> screen(payment).contains("单据号:")));
        return payment;
    }

    private void start() {
        // Logs in only when no one is, so an account logged in by logInBySms stays in effect for
        // later screens.
        if (!App.getInstance().isLogin()) {
            logIn("13800000001", "123456");
        }
        // A new MainActivity is built on each call and replaces main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Chooses one of the records of a phone by SMS, then logs in with it. */
    private void logInBySms(String phone, String password, String siteid, String idcard) {
        // The recorder provides a LoginVerify view and keeps the names of the methods called on
        // it, which the waits below check.
        ViewRecorder<LoginContract.LoginVerify> recorder = new ViewRecorder<>(LoginContract.LoginVerify.class);
        LoginPresenterContract.LoginVerifyPresenter presenter = new LoginPresenterContract.LoginVerifyPresenter();
        // The view is attached before the calls whose callbacks are awaited.
        presenter.attach(recorder.view);
        presenter.sendVerifyCode(phone);
        assertTrue(Idle.until(() -> recorder.calls.contains("verifyCodeSuccess")));
        // The code is read from the server, which issued it for this phone.
        presenter.verifyUserSms(phone, server.smsCode(phone), siteid, idcard);
        assertTrue(Idle.until(() -> recorder.calls.contains("loginVerifySuccess")));
        // Verifying the SMS code alone does not log in; a password login follows.
        logIn(phone, password);
    }

    /** The details of the order in this row, once loaded. */
    private static OrderDetailsActivity open(MyOrderActivity orders, String title) {
        tapRow(orders, title);
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        // Waits for the title, since the details load asynchronously.
        assertTrue(Idle.until(() -> screen(details).contains(title)));
        return details;
    }

    /** Picks the state filter at this position from the title's menu. */
    private static void filter(MyOrderActivity orders, int which) {
        // The menu text of the title bar opens the state filter dialog.
        tap(((TitleBar) orders.findViewById(R.id.order_titleBar)).getTv_menu());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        Idle.settle();
    }

    /** Hands WXPayEntryActivity a pay result the way WeChat does, and lets it close. */
    private void weChatResult(int errCode) {
        // The result is serialized into a bundle in the SDK's own format with toBundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The last extra is computed by the SDK's a.a from the same content, version 1 and package
        // as the other extras, so these values must stay in step.
        Intent intent = new Intent(main, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 1, "com.tencent.mm"));
        ActivityController<WXPayEntryActivity> result = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        // WXPayEntryActivity handles the result and finishes at once.
        assertTrue(result.get().isFinishing());
        // The activity is run through to destroy, so each call leaves no live result screen
        // behind.
        result.pause().stop().destroy();
        Idle.settle();
    }

    /** Taps the clickable view around the text shown. */
    private static void tapRow(Activity screen, String text) {
        // Matches any shown text that contains the given text, for example a bill's "单据号:" label
        // with its number.
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs to the first clickable ancestor, the row that handles the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Skips whole subtrees whose root is not VISIBLE, so rows on hidden pages or tabs are not
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
