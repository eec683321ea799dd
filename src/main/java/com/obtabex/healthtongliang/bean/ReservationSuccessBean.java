/*
 * Wraps the order the server creates for a new reservation, so the app can go on to pay it. The
 * item's id, order number, price and state are all strings, and each getter gives "" when a value
 * is missing. getItem returns null if no item came back.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;

/**
 * Result of a new reservation.
 */
public class ReservationSuccessBean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * The order to pay. Serializable: it goes through putExtra("data"). state "1" means
     * not yet paid.
     */
    public static class ItemBean implements Serializable {
        /**
         * Because ItemBean is Serializable, any field added later must be serializable too, or
         * passing the item in an Intent fails at runtime.
         */
        private String id;
        private String orderno;
        private String price;
        private String state;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderno() {
            return orderno == null ? "" : orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
