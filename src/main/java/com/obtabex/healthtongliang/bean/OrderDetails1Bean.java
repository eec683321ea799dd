/*
 * Holds one order as the server returns it. A wrapper's single item carries the order's number,
 * creation time, title, price and three state codes, all as text. Every string getter turns a
 * missing value into an empty string, so callers can compare codes with equals or show text
 * without null checks. getItem itself still returns null when the answer carried no item.
 */
package com.obtabex.healthtongliang.bean;

/**
 * One order (getOrderInfoById).
 */
public class OrderDetails1Bean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * pay_state "1" unpaid, "2" paid, "3" refunded; order_state "1" still allows cancel and pay;
     * order_type "1" is a reservation, "2" a service package, "4" a task.
     */
    public static class ItemBean {
        private String orderno;
        private String createtime;
        private String ordertitle;
        /**
         * The price is kept as text, not as a number, so any arithmetic needs a parse by the
         * caller. A missing price reads as "", and a numeric parse of "" fails.
         */
        private String pay_price;
        /**
         * The codes are strings, and a missing one reads as "". A code the class comment does not
         * list, or a missing one, matches none of the listed cases.
         */
        private String pay_state;
        private String order_state;
        private String order_type;

        public String getOrderno() {
            return orderno == null ? "" : orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOrdertitle() {
            return ordertitle == null ? "" : ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getPay_price() {
            return pay_price == null ? "" : pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getPay_state() {
            return pay_state == null ? "" : pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public String getOrder_state() {
            return order_state == null ? "" : order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_type() {
            return order_type == null ? "" : order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }
    }
}
