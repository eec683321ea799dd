/*
 * Starts payment of an existing order by its order number and hands the server's pay string to
 * PayView. The WeChat and Alipay branches call different FactoryInters endpoints and get different
 * response types. Both end in startPay, which carries the pay string in its second argument for
 * Alipay and in its third for WeChat.
 */
package com.obtabex.healthtongliang.presenter;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.OrderPayBean;
import com.obtabex.healthtongliang.iview.PayView;

/**
 * 订单支付 presenter
 */
public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Starts paying an order by its number: payMent 1 WeChat, 2 Alipay. Only the order number is
     * known, so the WeChat request's order id goes out empty.
     */
    public void getPayInfo(int payMent, String orderNumber) {
        if (payMent == 1) {
            ServiceFactory.createService(FactoryInters.class)
                    .orderAppPayWx("", orderNumber, payMent)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean.WXPayInfo>(mView) {
                        @Override
                        public void onNext(OrderPayBean.WXPayInfo bean) {
                            // Skips the callback when mView is null by the time the response
                            // arrives.
                            if (mView != null) {
                                // An empty second argument with the pay string in the third marks
                                // this as a WeChat payment for the view.
                                mView.startPay(payMent, "", bean.getPaystr());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Error handling is left entirely to RxSubscriber's default.
                            super.onError(ex);
                        }
                    });
        } else if (payMent == 2) {
            ServiceFactory.createService(FactoryInters.class)
                    .orderAppPayStart(orderNumber, payMent)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean>(mView) {
                        @Override
                        public void onNext(OrderPayBean bean) {
                            if (mView != null) {
                                // Alipay's pay string goes in the second argument, with null in
                                // the WeChat slot.
                                mView.startPay(payMent, bean.getPaystr(), null);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        } else {
            // Any other payMent, such as 0, makes no request and asks the user to pick a payment
            // method.
            mView.showMessage("请选择支付方式");
        }
    }
}
