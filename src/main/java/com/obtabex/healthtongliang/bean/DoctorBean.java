/*
 * Groups a doctor's profile, typed as HomeDataBean.DoctorInfoBean, with a list of TeamItemsBean
 * teams. It also declares its own nested DoctorInfoBean and TeamItemsBean, whose getters map null
 * to the empty string. The outer class and both nested classes implement Serializable, so an
 * instance can go through Java serialization as long as the profile object it holds can too.
 * getTeam_items never returns null, while getDoctor_info returns whatever was set, null included.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoctorBean implements Serializable {

    /**
     * The field's type comes from HomeDataBean, not from the DoctorInfoBean declared below, so
     * setDoctor_info accepts only HomeDataBean.DoctorInfoBean instances.
     */
    private HomeDataBean.DoctorInfoBean doctor_info;
    private List<TeamItemsBean> team_items;

    public HomeDataBean.DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(HomeDataBean.DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public List<TeamItemsBean> getTeam_items() {
        // A null field yields a new empty ArrayList on each call. That list is not stored, so
        // items added to it never reach team_items, and only setTeam_items changes the field.
        return team_items == null ? new ArrayList<>() : team_items;
    }

    public void setTeam_items(List<TeamItemsBean> team_items) {
        this.team_items = team_items;
    }

    /**
     * Implements Serializable so that a bean holding it in a field can be serialized. Its String
     * fields read back as "" when null, while doctor_score and sign_count are primitives that read
     * as 0.0 and 0 when never set.
     */
    public static class DoctorInfoBean implements Serializable {

        private String doctor_role;
        private String doctor_id;
        private String doctor_name;
        private String doctor_mobile;
        private String im_account;
        private String doctor_photo;
        private double doctor_score;
        private int sign_count;
        private String org_id;
        private String org_name;
        /**
         * reply_rate, longitude and latitude are text, and their getters give "" for null.
         * Double.parseDouble("") throws NumberFormatException, so code parsing coordinates must
         * check for the empty string first.
         */
        private String reply_rate;
        private String longitude;
        private String latitude;
        private String blog_id;
        private String blog_title;
        private String doctor_intro;
        private String siteid;

        public String getDoctor_role() {
            return doctor_role == null ? "" : doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_mobile() {
            return doctor_mobile == null ? "" : doctor_mobile;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        public String getIm_account() {
            return im_account == null ? "" : im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getDoctor_photo() {
            return doctor_photo == null ? "" : doctor_photo;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        /**
         * Returned as a primitive double, so setting 4.5 gives 4.5 back, and a missing score
         * cannot be told apart from a real 0.0.
         */
        public double getDoctor_score() {
            return doctor_score;
        }

        public void setDoctor_score(double doctor_score) {
            this.doctor_score = doctor_score;
        }

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getReply_rate() {
            return reply_rate == null ? "" : reply_rate;
        }

        public void setReply_rate(String reply_rate) {
            this.reply_rate = reply_rate;
        }

        public String getLongitude() {
            return longitude == null ? "" : longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude == null ? "" : latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBlog_id() {
            return blog_id == null ? "" : blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getBlog_title() {
            return blog_title == null ? "" : blog_title;
        }

        public void setBlog_title(String blog_title) {
            this.blog_title = blog_title;
        }

        public String getDoctor_intro() {
            return doctor_intro == null ? "" : doctor_intro;
        }

        public void setDoctor_intro(String doctor_intro) {
            this.doctor_intro = doctor_intro;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }

    /**
     * A team as four Strings, each read back as "" when null. It is Serializable so that the list
     * of teams held by DoctorBean can be serialized with it.
     */
    public static class TeamItemsBean implements Serializable {

        private String team_id;
        private String team_bid;
        private String team_name;
        private String team_intr;

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_bid() {
            return team_bid == null ? "" : team_bid;
        }

        public void setTeam_bid(String team_bid) {
            this.team_bid = team_bid;
        }

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getTeam_intr() {
            return team_intr == null ? "" : team_intr;
        }

        public void setTeam_intr(String team_intr) {
            this.team_intr = team_intr;
        }
    }
}
