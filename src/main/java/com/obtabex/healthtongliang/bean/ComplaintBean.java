/*
 * Holds a page of complaint records: a total count and a list of items. getItems never returns
 * null, replacing a missing list with a new empty one. Each item holds the complaint, who made it,
 * who it is about, and its handling. All fields of an item are strings except processing_status,
 * which is an int.
 */
package com.obtabex.healthtongliang.bean;

import java.util.ArrayList;
import java.util.List;

public class ComplaintBean {

    /**
     * total is set on its own and is never checked against the size of items. The two can differ,
     * for example a total of 25 with 10 items in this list.
     */
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * When items is null, each call returns a new empty list that is not stored, so anything added
     * to it is lost. After setItems, the stored list itself is returned.
     */
    public List<ItemsBean> getItems() {
        return items == null? new ArrayList<>() : items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Every identifier (id, empi, personal_id, respondent_id, processing_person_id, team_id,
     * siteid) is a string. An unset one reads as "" through its getter.
     */
    public static class ItemsBean {

        private String id;
        private String empi;
        private String personal_id;
        private String name;
        private String respondent_name;
        private String respondent_id;
        private String complaints;
        private String complaint_attachment;
        private String complaint_time;
        /**
         * processing_status is the only int field. It stays 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int processing_status;
        private String processing_person;
        private String processing_person_id;
        private String processing_person_opinion;
        private String team_id;
        private String processing_time;
        private String complaint_org;
        private String siteid;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getPersonal_id() {
            return personal_id == null ? "" : personal_id;
        }

        public void setPersonal_id(String personal_id) {
            this.personal_id = personal_id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRespondent_name() {
            return respondent_name == null ? "" : respondent_name;
        }

        public void setRespondent_name(String respondent_name) {
            this.respondent_name = respondent_name;
        }

        public String getRespondent_id() {
            return respondent_id == null ? "" : respondent_id;
        }

        public void setRespondent_id(String respondent_id) {
            this.respondent_id = respondent_id;
        }

        public String getComplaints() {
            return complaints == null ? "" : complaints;
        }

        public void setComplaints(String complaints) {
            this.complaints = complaints;
        }

        public String getComplaint_attachment() {
            return complaint_attachment == null ? "" : complaint_attachment;
        }

        public void setComplaint_attachment(String complaint_attachment) {
            this.complaint_attachment = complaint_attachment;
        }

        public String getComplaint_time() {
            return complaint_time == null ? "" : complaint_time;
        }

        public void setComplaint_time(String complaint_time) {
            this.complaint_time = complaint_time;
        }

        /**
         * Unlike the string getters, this returns the raw int with no default mapping.
         */
        public int getProcessing_status() {
            return processing_status;
        }

        public void setProcessing_status(int processing_status) {
            this.processing_status = processing_status;
        }

        public String getProcessing_person() {
            return processing_person == null ? "" : processing_person;
        }

        public void setProcessing_person(String processing_person) {
            this.processing_person = processing_person;
        }

        public String getProcessing_person_id() {
            return processing_person_id == null ? "" : processing_person_id;
        }

        public void setProcessing_person_id(String processing_person_id) {
            this.processing_person_id = processing_person_id;
        }

        public String getProcessing_person_opinion() {
            return processing_person_opinion == null ? "" : processing_person_opinion;
        }

        public void setProcessing_person_opinion(String processing_person_opinion) {
            this.processing_person_opinion = processing_person_opinion;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getProcessing_time() {
            return processing_time == null ? "" : processing_time;
        }

        public void setProcessing_time(String processing_time) {
            this.processing_time = processing_time;
        }

        public String getComplaint_org() {
            return complaint_org == null ? "" : complaint_org;
        }

        public void setComplaint_org(String complaint_org) {
            this.complaint_org = complaint_org;
        }

        /**
         * siteid has no underscore, unlike the other multi-word fields, and its getter and setter
         * follow that spelling.
         */
        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }
}
