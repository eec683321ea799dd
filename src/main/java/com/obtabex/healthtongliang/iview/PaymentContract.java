/*
 * A view interface itself rather than a container, adding clinic pay items to the startPay
 * callback also declared in PayView.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.OrderPayBean;
import com.obtabex.healthtongliang.bean.PaymentOrderBean;

public interface PaymentContract extends BaseView {
    void setClinicPayItems(PaymentOrderBean bean);

    void startPay(int paytype, String payorderID, OrderPayBean.WXPayInfo.WxBean wxBean);
}
