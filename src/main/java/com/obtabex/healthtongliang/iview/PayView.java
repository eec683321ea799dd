/*
 * Single-callback view for starting payment, whose startPay matches PaymentContract's exactly.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.OrderPayBean;

public interface PayView extends BaseView {
    void startPay(int paytype, String payorderID, OrderPayBean.WXPayInfo.WxBean wxBean);
}
