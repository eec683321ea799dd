/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served by any registry, and a pay service
 * can't be had here). Written from the project's caller, utils/alipay/Alipay.java.
 * payV2 never pays: it always answers resultStatus "6001" (the user cancelled), as an unpaid
 * payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Always answers as not paid: resultStatus "6001", memo "用户取消", empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
