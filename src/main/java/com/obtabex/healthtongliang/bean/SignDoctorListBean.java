/*
 * Holds a list of doctor entries, each a flat record of string fields plus an int row_id. The list
 * getter returns the stored list or null. Each entry's String getters return "" in place of null,
 * so display code can read them directly.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class SignDoctorListBean {

    /**
     * May be null, since getDoctor_choose returns it unchanged, so check it before iterating or
     * indexing.
     */
    private List<DoctorChooseBean> doctor_choose;

    public List<DoctorChooseBean> getDoctor_choose() {
        return doctor_choose;
    }

    public void setDoctor_choose(List<DoctorChooseBean> doctor_choose) {
        this.doctor_choose = doctor_choose;
    }

    /**
     * One doctor entry. Every field except row_id is a String whose getter maps null to "".
     */
    public static class DoctorChooseBean {

        /**
         * Primitive int that reads 0 when never set. Nothing here checks that it is unique or
         * matches the entry's position in the list.
         */
        private int row_id;
        private String doctor_name;
        private String doctor_id;
        private String org_id;
        private String team_id;
        private String where_hospital;
        /**
         * The image value is returned as given, or as "" when absent, so check for empty before
         * loading anything from it.
         */
        private String img;
        private String introduction;
        /**
         * Kept as a plain string. A caller that needs an account value should treat "" from the
         * getter as not present.
         */
        private String im_account;
        private String team_name;
        private String doctor_site;
        private String doctor_role;

        /**
         * Like every String getter in this class, returns "" for null, so equals or isEmpty can be
         * called on the result without a null check.
         */
        public String getDoctor_role() {
            return doctor_role == null ? "" : doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        /**
         * Returns the raw int, so an entry without a row id gives 0.
         */
        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getWhere_hospital() {
            return where_hospital == null ? "" : where_hospital;
        }

        public void setWhere_hospital(String where_hospital) {
            this.where_hospital = where_hospital;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIntroduction() {
            return introduction == null ? "" : introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIm_account() {
            return im_account == null ? "" : im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getDoctor_site() {
            return doctor_site == null ? "" : doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }
    }
}
