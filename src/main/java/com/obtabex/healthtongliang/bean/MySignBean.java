/*
 * Holds a person's details together with a list of items, using plain getters and setters with no
 * logic linking one field to another. Reads of String fields and of the item list never yield
 * null: an unset String reads as "" and an unset list as a new empty ArrayList. person_info, by
 * contrast, is returned as stored and can be null. Setters store whatever they receive, null
 * included, so a value set to null reads back the same as one never set. Both nested classes are
 * static, so each can be created on its own without an outer MySignBean.
 */
package com.obtabex.healthtongliang.bean;

import java.util.ArrayList;
import java.util.List;

public class MySignBean {

    /**
     * Null until setPerson_info is called, and getPerson_info passes it through unchanged, so
     * callers must check it before reading person fields.
     */
    private PersonInfoBean person_info;
    /**
     * May stay null; getSignitems hides that by substituting an empty list on each read.
     */
    private List<SignitemsBean> signitems;

    /**
     * No fallback here, unlike the String and list getters: returns null when nothing was set.
     */
    public PersonInfoBean getPerson_info() {
        return person_info;
    }

    /**
     * Stores the reference given, null included, with no copy or check.
     */
    public void setPerson_info(PersonInfoBean person_info) {
        this.person_info = person_info;
    }

    /**
     * When signitems is null, each call builds a fresh empty list that is not stored, so elements
     * added to the returned list are not kept by this bean; set a list with setSignitems before
     * adding to it. Once a list is set, the same instance comes back and edits to it are kept.
     */
    public List<SignitemsBean> getSignitems() {
        return signitems == null ? new ArrayList<>() : signitems;
    }

    /**
     * Stores the caller's own list reference, so later changes the caller makes to that list are
     * seen through getSignitems.
     */
    public void setSignitems(List<SignitemsBean> signitems) {
        this.signitems = signitems;
    }

    /**
     * All person fields are kept as Strings, age and dates included, so no number or date checks
     * happen here.
     */
    public static class PersonInfoBean {

        private String person_name;
        private String person_avatar;
        private String person_sex;
        private String person_nation;
        private String person_birthe;
        private String person_age;
        private String person_idcard;
        private String person_phone;
        private String person_address;
        private String person_sign_team;
        private String person_family_id;
        private String person_sign_doctor;
        private String sign_date;

        /**
         * A field set to "" and one left null both read back as "", so an empty result from any
         * getter in this class does not show whether the value was ever set.
         */
        public String getPerson_name() {
            return person_name == null ? "" : person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getPerson_avatar() {
            return person_avatar == null ? "" : person_avatar;
        }

        public void setPerson_avatar(String person_avatar) {
            this.person_avatar = person_avatar;
        }

        public String getPerson_sex() {
            return person_sex == null ? "" : person_sex;
        }

        public void setPerson_sex(String person_sex) {
            this.person_sex = person_sex;
        }

        public String getPerson_nation() {
            return person_nation == null ? "" : person_nation;
        }

        public void setPerson_nation(String person_nation) {
            this.person_nation = person_nation;
        }

        public String getPerson_birthe() {
            return person_birthe == null ? "" : person_birthe;
        }

        public void setPerson_birthe(String person_birthe) {
            this.person_birthe = person_birthe;
        }

        /**
         * Age is a String of its own and is never derived from person_birthe here, so the two can
         * disagree.
         */
        public String getPerson_age() {
            return person_age == null ? "" : person_age;
        }

        public void setPerson_age(String person_age) {
            this.person_age = person_age;
        }

        public String getPerson_idcard() {
            return person_idcard == null ? "" : person_idcard;
        }

        public void setPerson_idcard(String person_idcard) {
            this.person_idcard = person_idcard;
        }

        public String getPerson_phone() {
            return person_phone == null ? "" : person_phone;
        }

        public void setPerson_phone(String person_phone) {
            this.person_phone = person_phone;
        }

        public String getPerson_address() {
            return person_address == null ? "" : person_address;
        }

        public void setPerson_address(String person_address) {
            this.person_address = person_address;
        }

        public String getPerson_sign_team() {
            return person_sign_team == null ? "" : person_sign_team;
        }

        public void setPerson_sign_team(String person_sign_team) {
            this.person_sign_team = person_sign_team;
        }

        public String getPerson_family_id() {
            return person_family_id == null ? "" : person_family_id;
        }

        public void setPerson_family_id(String person_family_id) {
            this.person_family_id = person_family_id;
        }

        public String getPerson_sign_doctor() {
            return person_sign_doctor == null ? "" : person_sign_doctor;
        }

        public void setPerson_sign_doctor(String person_sign_doctor) {
            this.person_sign_doctor = person_sign_doctor;
        }

        /**
         * No format is enforced on sign_date; it is stored and returned as given, or "" when
         * unset.
         */
        public String getSign_date() {
            return sign_date == null ? "" : sign_date;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }
    }

    /**
     * Per-item record with all fields Strings except signstate. The doctor, team and org groups
     * each have an id, a bid and a name stored independently, and nothing here checks that they
     * agree.
     */
    public static class SignitemsBean {

        private String username;
        /**
         * empi and personid are separate Strings; nothing in this class checks one against the
         * other.
         */
        private String empi;
        private String personid;
        private String cardno;
        private String cardtype;
        /**
         * Stored as any String with no URL check; reads "" when unset.
         */
        private String pro_url;
        private String doctor_id;
        private String doctor_bid;
        private String doctor_name;
        private String team_id;
        private String team_bid;
        private String team_name;
        private String org_id;
        private String org_bid;
        private String org_name;
        /**
         * The only primitive field: it defaults to 0 when never set, so an unset state cannot be
         * told apart from an explicit 0.
         */
        private int signstate;
        /**
         * Set separately from signstate; nothing in this class keeps the number and the name in
         * step.
         */
        private String signstate_name;
        private String signno;
        private String signtime;
        /**
         * begintime, endtime and validdays are independent Strings; no span or day count is
         * computed from them here.
         */
        private String begintime;
        private String endtime;
        private String validdays;
        private String siteid;

        public String getSignno() {
            return signno == null ? "" : signno;
        }

        public void setSignno(String signno) {
            this.signno = signno;
        }

        /**
         * Returns the raw int with no mapping to signstate_name.
         */
        public int getSignstate() {
            return signstate;
        }

        public void setSignstate(int signstate) {
            this.signstate = signstate;
        }

        public String getSignstate_name() {
            return signstate_name == null ? "" : signstate_name;
        }

        public void setSignstate_name(String signstate_name) {
            this.signstate_name = signstate_name;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getPersonid() {
            return personid == null ? "" : personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCardno() {
            return cardno == null ? "" : cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getCardtype() {
            return cardtype == null ? "" : cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_bid() {
            return doctor_bid == null ? "" : doctor_bid;
        }

        public void setDoctor_bid(String doctor_bid) {
            this.doctor_bid = doctor_bid;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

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

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_bid() {
            return org_bid == null ? "" : org_bid;
        }

        public void setOrg_bid(String org_bid) {
            this.org_bid = org_bid;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getSigntime() {
            return signtime == null ? "" : signtime;
        }

        public void setSigntime(String signtime) {
            this.signtime = signtime;
        }

        public String getBegintime() {
            return begintime == null ? "" : begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime == null ? "" : endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getValiddays() {
            return validdays == null ? "" : validdays;
        }

        public void setValiddays(String validdays) {
            this.validdays = validdays;
        }

        public String getPro_url() {
            return pro_url == null ? "" : pro_url;
        }

        public void setPro_url(String pro_url) {
            this.pro_url = pro_url;
        }
    }
}
