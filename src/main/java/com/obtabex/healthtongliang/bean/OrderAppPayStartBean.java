/*
 * Holds one String, paystr, whose getter returns "" in place of null.
 */
package com.obtabex.healthtongliang.bean;

public class OrderAppPayStartBean {

    private String paystr;

    public String getPaystr() {
        return paystr == null ? "" : paystr;
    }

    public void setPaystr(String paystr) {
        this.paystr = paystr;
    }
}
