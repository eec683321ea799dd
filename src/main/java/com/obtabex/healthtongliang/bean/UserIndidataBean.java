/*
 * Holds one page of device readings: total is a count sent alongside the list, and items holds
 * this page's readings. Each reading has an int indicator type, its value as text and the time of
 * the check. String getters return "" when a value is missing, so a missing checktime fails any
 * parse with the "yyyy-MM-dd HH:mm:ss" pattern.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * Readings uploaded from devices, one page (getUserIndiData).
 */
public class UserIndidataBean {
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * checktime is "yyyy-MM-dd HH:mm:ss" text.
     */
    public static class ItemsBean {
        /**
         * The indicator type reads as 0 when absent.
         */
        private int indi_type;
        private String check_value;
        private String checktime;

        public int getIndi_type() {
            return indi_type;
        }

        public void setIndi_type(int indi_type) {
            this.indi_type = indi_type;
        }

        public String getCheck_value() {
            return check_value == null ? "" : check_value;
        }

        public void setCheck_value(String check_value) {
            this.check_value = check_value;
        }

        public String getChecktime() {
            return checktime == null ? "" : checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }
    }
}
