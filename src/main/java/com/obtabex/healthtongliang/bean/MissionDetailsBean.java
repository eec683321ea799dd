/*
 * Pairs one PrescriptionBean record with a list of image entries whose type, ImgdataBean, is taken
 * from ReportDetailsBean rather than declared here. The outer getters return their fields
 * unchanged, so either can be null when the data lacked that part. PrescriptionBean holds task,
 * member, owner and order fields, nearly all as strings whose getters turn null into an empty
 * string; only task_status is an int. Unlike HomeDataBean, neither class implements Serializable.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class MissionDetailsBean {

    private PrescriptionBean prescription;
    /**
     * file_name :
     * original_name : IMG_0034.JPG
     * file_path :
     * file_type : JPG
     * sys_path :
     */

    private List<ReportDetailsBean.ImgdataBean> imgdata;

    public PrescriptionBean getPrescription() {
        return prescription;
    }

    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean.
     */
    public List<ReportDetailsBean.ImgdataBean> getImgdata() {
        return imgdata;
    }

    /**
     * Stores the given list reference, so later changes by the caller show up here.
     */
    public void setImgdata(List<ReportDetailsBean.ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    /**
     * Task record in which each field has a plain setter that stores its argument unchecked, null
     * included.
     */
    public static class PrescriptionBean {

        /**
         * task_id : 7
         * team_name :
         * own_name :
         * tel :
         * id_card :
         * check_org : 口个卡家条丽千
         * parse_content : 无备注
         * member_name :
         * member_img_url :
         * report_type : 肺功能
         * social_rela : 本人
         * task_title : 口个卡家条丽千
         * task_imgGUID : d6b87e9d20ee47eaaa1afc8c77d0fa49
         * task_content : 诶波直力哭哭笑笑
         * own_gender : 男
         * own_age : 20
         * order_number : 000002
         * price : 200.00元
         * create_time : 2017-07-21 09:24:00
         * doctor_id : f3cdc2c4457746d5a58c81c637f3f3bd
         * task_status : 9
         */

        private String task_id;
        private String team_name;
        private String own_name;
        /**
         * tel and id_card are plain strings with no format check, and their setters accept any
         * value, including null.
         */
        private String tel;
        private String id_card;
        private String check_org;
        private String parse_content;
        private String member_name;
        private String member_img_url;
        private String report_type;
        private String social_rela;
        private String task_title;
        private String task_imgGUID;
        private String task_content;
        private String own_gender;
        /**
         * Age is text, so arithmetic needs Integer.parseInt, which throws a NumberFormatException
         * on the empty string returned when the field is unset.
         */
        private String own_age;
        /**
         * Kept as a string so leading zeros survive: the sample number 000002 would become 2 as an
         * int.
         */
        private String order_number;
        /**
         * Text, not a numeric type; the sample carries a unit after the amount, so new BigDecimal
         * on it would throw a NumberFormatException without first stripping the unit.
         */
        private String price;
        /**
         * Kept as text; no date parsing or time zone is applied here.
         */
        private String create_time;
        private String doctor_id;
        /**
         * The only primitive field: unset it reads 0, and no constants here name its values, so
         * any int is accepted.
         */
        private int task_status;
        /**
         * Has accessors like the rest but no entry in the sample key list above.
         */
        private String record_id;

        /**
         * Like every getter in this class except getTask_status, this returns an empty string when
         * the field is null, so an empty value and a missing one look the same.
         */
        public String getTask_id() {
            return task_id == null ? "" : task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getRecord_id() {
            return record_id == null ? "" : record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public String getParse_content() {
            return parse_content == null ? "" : parse_content;
        }

        public void setParse_content(String parse_content) {
            this.parse_content = parse_content;
        }

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_img_url() {
            return member_img_url == null ? "" : member_img_url;
        }

        public void setMember_img_url(String member_img_url) {
            this.member_img_url = member_img_url;
        }

        public String getTask_imgGUID() {
            return task_imgGUID == null ? "" : task_imgGUID;
        }

        public void setTask_imgGUID(String task_imgGUID) {
            this.task_imgGUID = task_imgGUID;
        }

        public String getTask_content() {
            return task_content == null ? "" : task_content;
        }

        public void setTask_content(String task_content) {
            this.task_content = task_content;
        }

        public String getReport_type() {
            return report_type == null ? "" : report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }


        public String getTask_title() {
            return task_title == null ? "" : task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getCheck_org() {
            return check_org == null ? "" : check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getId_card() {
            return id_card == null ? "" : id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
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


        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getOrder_number() {
            return order_number == null ? "" : order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }


}
