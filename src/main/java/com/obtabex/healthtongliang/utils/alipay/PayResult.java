/*
 * Copies three entries from the SDK's result map at construction, and the getters return those
 * copies. A key missing from the map leaves its field null, and a null map throws
 * NullPointerException.
 */
package com.obtabex.healthtongliang.utils.alipay;

import java.util.Map;

/**
 * 支付宝支付结果，由 PayTask.payV2 返回的 Map 解析（resultStatus / result / memo）
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * 9000 支付成功，8000 处理中（等待结果确认），其他为失败或取消（如 6001 用户取消）
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
