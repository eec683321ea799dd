/*
 * Carries the fields for starting an app payment. The three String getters return "" for null,
 * while paytype is a primitive that reads 0 until it is set.
 */
package com.obtabex.healthtongliang.bean.request;

public class OrderAppPayStartRequestBean extends BaseRequestBean {
    private String his_orgid;
    private String his_orgname;
    private String invoicenos;
    /**
     * Since paytype is an int, a request built without setPaytype sends 0.
     */
    private int paytype;

    public String getHis_orgname() {
        return his_orgname == null ? "" : his_orgname;
    }

    public void setHis_orgname(String his_orgname) {
        this.his_orgname = his_orgname;
    }

    public String getInvoicenos() {
        return invoicenos == null ? "" : invoicenos;
    }

    public void setInvoicenos(String invoicenos) {
        this.invoicenos = invoicenos;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getHis_orgid() {
        return his_orgid == null ? "" : his_orgid;
    }

    public void setHis_orgid(String his_orgid) {
        this.his_orgid = his_orgid;
    }
}
