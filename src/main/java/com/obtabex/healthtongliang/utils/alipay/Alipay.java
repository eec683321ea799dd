/*
 * Runs one payment through the SDK's PayTask off the main thread and reports the outcome on it.
 * pay starts a new thread per call, wraps the returned map in PayResult and posts dispatch to the
 * main looper, which picks one listener method by resultStatus. The listener is read only when the
 * result arrives, so it may be set after pay but before completion.
 */
package com.obtabex.healthtongliang.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付。PayTask 在子线程执行，结果回到主线程分发给 OnAlipayListener。
 */
public class Alipay {
    private Activity activity;
    private OnAlipayListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAlipayListener listener) {
        this.listener = listener;
    }

    /**
     * 发起支付
     *
     * @param orderInfo 服务端签好的订单信息
     */
    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, hence its own thread; true asks the SDK to
                // show its loading indicator.
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(raw);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(payResult);
                    }
                });
            }
        }).start();
    }

    /**
     * 9000 成功，8000 等待确认，其余都按取消处理
     */
    private void dispatch(PayResult payResult) {
        if (listener == null) {
            return;
        }
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            listener.onSuccess(payResult);
        } else if (TextUtils.equals(payResult.getResultStatus(), "8000")) {
            listener.onWait(payResult);
        } else {
            listener.onCancel(payResult);
        }
    }

    public interface OnAlipayListener {
        void onSuccess(PayResult payResult);

        void onWait(PayResult payResult);

        void onCancel(PayResult payResult);
    }
}
