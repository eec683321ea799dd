package com.obtabex.healthtongliang.bean;

/**
 * Order made for a purchase (buyServicePack, addReleaseTask, editReleaseTask).
 * A total_price of 0 or less needs no payment.
 */
public class ServicePackagePayBean {
    private String order_number;
    private double total_price;

    public String getOrder_number() {
        return order_number == null ? "" : order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}
