/*
 * Drives clinic payment in two steps: it fetches the current user's clinic pay items, then starts
 * payment for the chosen invoice numbers of one hospital. Both calls read the user from
 * App.getInstance().getUser_2(), so a user must be set before either runs. The payment request is
 * built once and sent to the WeChat endpoint when paytype is 1, or to orderAppPayStart otherwise.
 * Results reach the view through startPay, which holds the pay string in its second argument on
 * the generic path and in its third for WeChat.
 */
package com.obtabex.healthtongliang.presenter;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.OrderPayBean;
import com.obtabex.healthtongliang.bean.PaymentOrderBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.request.OrderAppPayStartRequestBean;
import com.obtabex.healthtongliang.iview.PaymentContract;

/**
 * 门诊缴费 presenter
 */
public class PaymentPresenterContract extends BasePresenter<PaymentContract> {

    /**
     * Loads the user's unpaid clinic invoices.
     */
    public void getClinicPayItems() {
        // The query is keyed by the current user's Icard; if getUser_2() returns null, this line
        // throws before any request is made.
        ServiceFactory.createService(FactoryInters.class)
                .getClinicPayItems(App.getInstance().getUser_2().getIcard())
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<PaymentOrderBean>(mView) {
                    @Override
                    public void onNext(PaymentOrderBean bean) {
                        // The result is forwarded only while mView is non-null.
                        if (mView != null) {
                            mView.setClinicPayItems(bean);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * Starts paying the chosen invoices of one hospital: paytype 1 WeChat, 2 Alipay. The JSON
     * request carries the user's own token and empi; the site is the invoices' site.
     */
    public void orderAppPayStart(String invoicenos, int paytype, String his_orgid, String siteid, String his_orgname) {
        // The user is read once here and supplies empi and token, so the request belongs to
        // whoever is logged in at call time.
        UserBean user = App.getInstance().getUser_2();
        OrderAppPayStartRequestBean requestBean = new OrderAppPayStartRequestBean();
        requestBean.setInvoicenos(invoicenos);
        requestBean.setPaytype(paytype);
        requestBean.setHis_orgid(his_orgid);
        requestBean.setHis_orgname(his_orgname);
        requestBean.setSiteid(siteid);
        requestBean.setEmpi(user.getEmpi());
        requestBean.setToken(user.getToken());
        // Only 1 selects WeChat; every other paytype, not just 2, falls through to
        // orderAppPayStart, unlike PayPresenter, which shows a message for unknown values.
        if (paytype == 1) {
            ServiceFactory.createService(FactoryInters.class)
                    .orderAppPayWx(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean.WXPayInfo>(mView) {
                        @Override
                        public void onNext(OrderPayBean.WXPayInfo bean) {
                            if (mView != null) {
                                // This follows the same convention as PayPresenter: an empty
                                // second argument and the WeChat pay string third.
                                mView.startPay(paytype, "", bean.getPaystr());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        } else {
            ServiceFactory.createService(FactoryInters.class)
                    .orderAppPayStart(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean>(mView) {
                        @Override
                        public void onNext(OrderPayBean bean) {
                            if (mView != null) {
                                // paytype is passed on unchanged, so for an input of 3 the view
                                // receives 3 along with the generic pay string.
                                mView.startPay(paytype, bean.getPaystr(), null);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
