/*
 * Holds one page of the user's order list, a count and the rows of this page. total is read as
 * sent and is not computed from item, so the two need not agree. Each row carries an id, a title,
 * a state name ready for display, and the year and month as separate strings. Every string getter
 * returns "" for a missing value, but getItem returns null when the page has no list.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * My orders, one page (getOrderList).
 */
public class OrderListBean {
    private int total;
    private List<ItemBean> item;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class ItemBean {
        private String id;
        private String ordertitle;
        private String order_statename;
        /**
         * Year and month come as two separate strings, so grouping rows by month means comparing
         * both.
         */
        private String order_years;
        private String order_month;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrdertitle() {
            return ordertitle == null ? "" : ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getOrder_statename() {
            return order_statename == null ? "" : order_statename;
        }

        public void setOrder_statename(String order_statename) {
            this.order_statename = order_statename;
        }

        public String getOrder_years() {
            return order_years == null ? "" : order_years;
        }

        public void setOrder_years(String order_years) {
            this.order_years = order_years;
        }

        public String getOrder_month() {
            return order_month == null ? "" : order_month;
        }

        public void setOrder_month(String order_month) {
            this.order_month = order_month;
        }
    }
}
