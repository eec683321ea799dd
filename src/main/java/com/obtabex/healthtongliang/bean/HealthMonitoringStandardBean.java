/*
 * Holds a single-value monitoring series as two lists. Each entry in xitems has a time, pid,
 * title, trend, one index_value and a String data_sources, and each entry in yitems has a single
 * String a1. The list getters never return null, and getIndex_value returns "0.0" for a null or
 * empty value.
 */
package com.obtabex.healthtongliang.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitoringStandardBean {

    private List<XitemsBean> xitems;
    private List<YitemsBean> yitems;

    public List<YitemsBean> getYitems() {
        return yitems == null ? new ArrayList<>() : yitems;
    }

    public void setYitems(List<YitemsBean> yitems) {
        this.yitems = yitems;
    }

    public List<XitemsBean> getXitems() {

        // Each call on a null field creates a new empty list that is not kept, so only setXitems
        // puts data into the bean.
        return xitems == null ? new ArrayList<>() : xitems;
    }

    public void setXitems(List<XitemsBean> xitems) {
        this.xitems = xitems;
    }

    public static class XitemsBean {

        private String time;
        private String pid;
        private String title;
        private String indicator_trend;
        private String index_value;
        /**
         * A String here, so an unset value reads as "", whereas the blood pressure bean uses an
         * int for the same name.
         */
        private String data_sources;

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getIndex_value() {
            // Null and "" both become "0.0", so "" gives "0.0" and "6.1" gives "6.1", and parsing
            // the result as a number does not fail on a missing value.
            return index_value == null || TextUtils.isEmpty(index_value) ? "0.0" : index_value;
        }

        public void setIndex_value(String index_value) {
            this.index_value = index_value;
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

        public String getData_sources() {
            return data_sources == null ? "" : data_sources;
        }

        public void setData_sources(String data_sources) {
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
