/*
 * Holds blood pressure data as two lists. Each entry in xitems has a time, ids, a title, a trend,
 * a systolic and a diastolic value and an integer data source, and each entry in yitems carries a
 * single String a1. Both list getters return a new empty list when the field is null. The systolic
 * and diastolic getters return "0.0" when their value is null or empty.
 */
package com.obtabex.healthtongliang.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitoringBloodPressureBean {

    private List<XitemsBean> xitems;
    private List<YitemsBean> yitems;

    /**
     * Two calls on an unset field return two different empty lists, and neither is kept, so data
     * reaches the bean only through setYitems.
     */
    public List<YitemsBean> getYitems() {
        return yitems == null ? new ArrayList<>() : yitems;
    }

    public void setYitems(List<YitemsBean> yitems) {
        this.yitems = yitems;
    }

    public List<XitemsBean> getXitems() {
        return xitems == null ? new ArrayList<>() : xitems;
    }

    public void setXitems(List<XitemsBean> xitems) {
        this.xitems = xitems;
    }

    public static class XitemsBean {

        private String spid;
        private String time;
        private String tpid;
        private String systolic_index_value;
        private String diastolic_index_value;
        private String title;
        private String indicator_trend;
        /**
         * An int, so a never-set data_sources reads as 0, whereas the standard monitoring bean
         * stores the same name as a String.
         */
        private int data_sources;

        public String getTpid() {
            return tpid == null ? "" : tpid;
        }

        public void setTpid(String tpid) {
            this.tpid = tpid;
        }

        public String getSpid() {
            return spid == null ? "" : spid;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        public String getSystolic_index_value() {
            // TextUtils.isEmpty is true for both null and "", so both map to "0.0". A value of
            // "120" comes back as "120", and a value such as " " has length one and passes through
            // unchanged.
            return systolic_index_value == null || TextUtils.isEmpty(systolic_index_value) ? "0.0" : systolic_index_value;
        }

        public void setSystolic_index_value(String systolic_index_value) {
            this.systolic_index_value = systolic_index_value;
        }

        public String getDiastolic_index_value() {
            return diastolic_index_value == null || TextUtils.isEmpty(diastolic_index_value) ? "0.0" : diastolic_index_value;
        }

        public void setDiastolic_index_value(String diastolic_index_value) {
            this.diastolic_index_value = diastolic_index_value;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIndicator_trend() {
            return indicator_trend == null ? "" : indicator_trend;
        }

        public void setIndicator_trend(String indicator_trend) {
            this.indicator_trend = indicator_trend;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getData_sources() {
            return data_sources;
        }

        public void setData_sources(int data_sources) {
            this.data_sources = data_sources;
        }
    }

    public static class YitemsBean {

        private String a1;

        public String getA1() {
            return a1 == null ? "" : a1;
        }

        public void setA1(String a1) {
            this.a1 = a1;
        }
    }
}
