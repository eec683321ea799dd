/*
 * Carries the server's answer to a pay request in two shapes. In the outer class, used for Alipay,
 * paystr is one string. In WXPayInfo, used for WeChat, paystr is an object of request fields. Both
 * shapes use the JSON key paystr with different types, so an answer must be parsed into the class
 * that matches the pay channel requested. Parsing a WeChat answer into the outer class would meet
 * an object where a string is expected. The string getters of the outer class and of WxBean return
 * "" for missing values.
 */
package com.obtabex.healthtongliang.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Pay order (orderAppPayStart, orderAppPayAlipay). paystr is the signed order string handed to the
 * Alipay client, as in OrderAppPayStartBean.
 */
public class OrderPayBean {
    private String paystr;

    public String getPaystr() {
        return paystr == null ? "" : paystr;
    }

    public void setPaystr(String paystr) {
        this.paystr = paystr;
    }

    /**
     * WeChat answer (orderAppPayWx): here paystr holds the fields of the WeChat pay request.
     */
    public static class WXPayInfo {
        /**
         * Unlike the outer paystr, this getter returns null when the field is absent, so callers
         * must check it before reading any WxBean field.
         */
        private WxBean paystr;

        public WxBean getPaystr() {
            return paystr;
        }

        public void setPaystr(WxBean paystr) {
            this.paystr = paystr;
        }

        /**
         * The fields of a WeChat PayReq. "package" is a Java keyword, so the field is packageX.
         */
        public static class WxBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * With this annotation, Gson reads the JSON key "package" into packageX. Without it,
             * Gson would look for a key named packageX and leave the field unset, so getPackageX
             * would return "".
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * The timestamp stays text as received and is never converted to a number here.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid == null ? "" : appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid == null ? "" : partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid == null ? "" : prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX == null ? "" : packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr == null ? "" : noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp == null ? "" : timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign == null ? "" : sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
