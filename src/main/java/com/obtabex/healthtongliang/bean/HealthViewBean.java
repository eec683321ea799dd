/*
 * Holds a list of record rows. Each row is a set of string fields such as organisation, item type,
 * year, month, prescription and inspection text. The outer class only wraps the list. The nested
 * row class turns every null field into an empty string on read, so display code can use row
 * values without null checks. Nothing here validates, parses or orders the rows.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class HealthViewBean {
    /**
     * May be null when never set, and the getter passes it on unchanged, so callers must check for
     * null before iterating, unlike with the row getters.
     */
    private List<HealthViewAllBean> HealthViewAll;

    public List<HealthViewAllBean> getHealthViewAll() {
        return HealthViewAll;
    }

    public void setHealthViewAll(List<HealthViewAllBean> healthViewAll) {
        HealthViewAll = healthViewAll;
    }

    /**
     * One row of the list; each field has a plain setter and a getter that maps null to an empty
     * string, so an absent value and an empty one read the same.
     */
    public static class HealthViewAllBean {
        /**
         * row_id : 1
         * org_name :
         * item_type : 肿瘤/糖尿病性酮症/晕厥/血压不稳定/心悸/发热/恶心、呕吐/肢体疼痛/水肿
         * question_name :
         * record_years : 2018
         * record_month : 01
         * content_url : 这里是病情
         * prescription : 这里是处方
         * examine :
         * inspection : 五红细胞数量稍高
         */

        private String row_id;
        private String org_name;
        private String item_type;
        private String question_name;
        /**
         * Year and month stay as text, so a month such as 01 keeps its leading zero where an int
         * would hold 1; compared as strings they order correctly only at equal width, since 9
         * sorts after 10.
         */
        private String record_years;
        private String record_month;
        private String content_url;
        private String prescription;
        private String examine;
        private String inspection;

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getItem_type() {
            return item_type == null ? "" : item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public String getQuestion_name() {
            return question_name == null ? "" : question_name;
        }

        public void setQuestion_name(String question_name) {
            this.question_name = question_name;
        }

        public String getRecord_years() {
            return record_years == null ? "" : record_years;
        }

        public void setRecord_years(String record_years) {
            this.record_years = record_years;
        }

        public String getRecord_month() {
            return record_month == null ? "" : record_month;
        }

        public void setRecord_month(String record_month) {
            this.record_month = record_month;
        }

        public String getContent_url() {
            return content_url == null ? "" : content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getPrescription() {
            return prescription == null ? "" : prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        public String getExamine() {
            return examine == null ? "" : examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getInspection() {
            return inspection == null ? "" : inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }
    }
}
