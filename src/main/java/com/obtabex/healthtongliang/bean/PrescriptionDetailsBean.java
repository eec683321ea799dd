/*
 * Pairs one block of member and prescription details with a list of image entries, each holding
 * one URL String. The static nested PrescriptionBean shares its simple name with the top-level
 * PrescriptionBean in the same package. Inside this file the name resolves to the nested class, so
 * code elsewhere must write PrescriptionDetailsBean.PrescriptionBean to reach it.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class PrescriptionDetailsBean {

    private PrescriptionBean prescription;
    private List<ImgdataBean> imgdata;

    /**
     * Returns null when unset, with no fallback object.
     */
    public PrescriptionBean getPrescription() {
        return prescription;
    }

    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }

    /**
     * Also passed through as stored, so the list may be null rather than empty.
     */
    public List<ImgdataBean> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    public static class PrescriptionBean {

        private String member_name;
        private String member_id_card;
        private String member_sex;
        private String member_age;
        private String member_relation;
        private String pres_time;
        /**
         * Held as a String here, while PrescriptionBean.ItemBean holds pres_status as an int;
         * values are not converted between the two.
         */
        private String pres_status;

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_id_card() {
            return member_id_card == null ? "" : member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getMember_sex() {
            return member_sex == null ? "" : member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_age() {
            return member_age == null ? "" : member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_relation() {
            return member_relation == null ? "" : member_relation;
        }

        public void setMember_relation(String member_relation) {
            this.member_relation = member_relation;
        }

        public String getPres_time() {
            return pres_time == null ? "" : pres_time;
        }

        public void setPres_time(String pres_time) {
            this.pres_time = pres_time;
        }

        public String getPres_status() {
            return pres_status == null ? "" : pres_status;
        }

        public void setPres_status(String pres_status) {
            this.pres_status = pres_status;
        }
    }

    public static class ImgdataBean {

        private String img_url;

        /**
         * Returns "" for a missing URL, so an empty result means no URL was set.
         */
        public String getImg_url() {
            return img_url == null ? "" : img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
