/*
 * Holds blood sugar data as two lists: basic_data, made of single-string rows, and blood_glucose,
 * with one reading per entry. The list getters return null when a list is unset. Every nested
 * string getter returns "" in place of null.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class BloodSugarBean {

    private List<BasicDataBean> basic_data;
    /**
     * No null guard here; check before iterating.
     */
    private List<BloodGlucoseBean> blood_glucose;

    public List<BasicDataBean> getBasic_data() {
        return basic_data;
    }

    public void setBasic_data(List<BasicDataBean> basic_data) {
        this.basic_data = basic_data;
    }

    public List<BloodGlucoseBean> getBlood_glucose() {
        return blood_glucose;
    }

    public void setBlood_glucose(List<BloodGlucoseBean> blood_glucose) {
        this.blood_glucose = blood_glucose;
    }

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
     * Each reading keeps its value, time and id as strings. Callers that compare or chart values
     * must parse them and skip the "" returned for missing fields.
     */
    public static class BloodGlucoseBean {

        private String blood_sugar;
        private String time;
        private String row_id;
        private String friendly_reminder;
        private String suggest;
        private String title;

        /**
         * Double.parseDouble("") throws NumberFormatException, so an unset value must be checked
         * before parsing.
         */
        public String getBlood_sugar() {
            return blood_sugar == null ? "" : blood_sugar;
        }

        public void setBlood_sugar(String blood_sugar) {
            this.blood_sugar = blood_sugar;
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
