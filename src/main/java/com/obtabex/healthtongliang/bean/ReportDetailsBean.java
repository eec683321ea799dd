/*
 * Holds one report's details as a small tree of value objects: an id, one nested prescription
 * record made of string fields, and a list of image records. Callers fill it through setters and
 * read it through getters. The nested getters turn a null string into an empty string, while the
 * top-level getters return whatever was set, including null.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and copies serialized before the
 * change then fail to read back. The nested classes are also Serializable, which the nested fields
 * need. The list passed to setImgdata must also be a serializable List implementation, such as
 * ArrayList, for the whole object to serialize.
 */
public class ReportDetailsBean implements Serializable {

    private String id;
    /**
     * May be null, because getPrescription returns the field unchanged, so check it before reading
     * its fields.
     */
    private PrescriptionBean prescription;
    /**
     * getImgdata also returns this unchanged, so null means no list was set, which differs from an
     * empty list.
     */
    private List<ImgdataBean> imgdata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PrescriptionBean getPrescription() {
        return prescription;
    }

    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }

    public List<ImgdataBean> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    public static class PrescriptionBean implements Serializable {

        private String report_guid;
        private String id_card;
        private String create_time;
        private String report_type;
        private String report_title;
        private String check_org;
        private String own_name;
        private String own_gender;
        private String own_age;
        private String social_rela;
        private String report_content;

        /**
         * Every getter in this nested class maps a null field to "". A caller therefore cannot
         * tell an unset value from one set to an empty string. The setters store null exactly as
         * given.
         */
        public String getReport_type() {
            return report_type == null ? "" : report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getCheck_org() {
            return check_org == null ? "" : check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getReport_title() {
            return report_title == null ? "" : report_title;
        }

        public void setReport_title(String report_title) {
            this.report_title = report_title;
        }

        public String getReport_content() {
            return report_content == null ? "" : report_content;
        }

        public void setReport_content(String report_content) {
            this.report_content = report_content;
        }

        public String getReport_guid() {
            return report_guid == null ? "" : report_guid;
        }

        public void setReport_guid(String report_guid) {
            this.report_guid = report_guid;
        }

        public String getId_card() {
            return id_card == null ? "" : id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSocial_rela() {
            return social_rela == null ? "" : social_rela;
        }

        public void setSocial_rela(String social_rela) {
            this.social_rela = social_rela;
        }

        public String getOwn_name() {
            return own_name == null ? "" : own_name;
        }

        public void setOwn_name(String own_name) {
            this.own_name = own_name;
        }

        public String getOwn_gender() {
            return own_gender == null ? "" : own_gender;
        }

        public void setOwn_gender(String own_gender) {
            this.own_gender = own_gender;
        }

        public String getOwn_age() {
            return own_age == null ? "" : own_age;
        }

        public void setOwn_age(String own_age) {
            this.own_age = own_age;
        }

    }

    public static class ImgdataBean implements Serializable {

        /**
         * The field name starts with a capital and is kept as it stands. setImg assigns it without
         * "this." because the parameter name differs in case. getImg returns "" when nothing was
         * set.
         */
        private String Img;

        public String getImg() {
            return Img == null ? "" : Img;
        }

        public void setImg(String img) {
            Img = img;
        }
    }
}
