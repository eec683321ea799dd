/*
 * Holds blood pressure data as two lists: basic_data, made of single-string rows, and blood_chart,
 * with one reading per entry. The list getters return null when a list is unset. Every string
 * getter in the nested types returns "" in place of null, so callers can show values directly but
 * must expect empty text.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class BloodPressureBean {

    /**
     * Neither list getter has a null guard, so callers must check before iterating.
     */
    private List<BasicDataBean> basic_data;
    private List<BloodChartBean> blood_chart;

    public List<BasicDataBean> getBasic_data() {
        return basic_data;
    }

    public void setBasic_data(List<BasicDataBean> basic_data) {
        this.basic_data = basic_data;
    }

    public List<BloodChartBean> getBlood_chart() {
        return blood_chart;
    }

    public void setBlood_chart(List<BloodChartBean> blood_chart) {
        this.blood_chart = blood_chart;
    }

    /**
     * Has the same shape as BloodSugarBean.BasicDataBean but is a separate type, so the two cannot
     * be used in place of each other.
     */
    public static class BasicDataBean {

        private String a1;

        public String getA1() {
            return a1 == null ? "" : a1;
        }

        public void setA1(String a1) {
            this.a1 = a1;
        }
    }

    /**
     * Pressures, time and id are all strings. Any numeric use has to parse them and handle the ""
     * returned for missing values.
     */
    public static class BloodChartBean {

        private String systolic_pressure;
        private String diastolic_pressure;
        private String time;
        private String row_id;
        private String friendly_reminder;
        private String suggest;
        private String title;

        /**
         * Integer.parseInt on the "" returned for a missing value throws NumberFormatException, so
         * check isEmpty before parsing.
         */
        public String getSystolic_pressure() {
            return systolic_pressure == null ? "" : systolic_pressure;
        }

        public void setSystolic_pressure(String systolic_pressure) {
            this.systolic_pressure = systolic_pressure;
        }

        public String getDiastolic_pressure() {
            return diastolic_pressure == null ? "" : diastolic_pressure;
        }

        public void setDiastolic_pressure(String diastolic_pressure) {
            this.diastolic_pressure = diastolic_pressure;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getFriendly_reminder() {
            return friendly_reminder == null ? "" : friendly_reminder;
        }

        public void setFriendly_reminder(String friendly_reminder) {
            this.friendly_reminder = friendly_reminder;
        }

        public String getSuggest() {
            return suggest == null ? "" : suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
