/*
 * Holds one user's account, identity, messaging and family-record fields in a single Serializable
 * object. Every String getter maps null to "", so an unset field reads as empty text. The int and
 * boolean fields read as 0 and false until set. Two accessor pairs, getNames/setNames and
 * getUser_name/setUser_name, read and write the same names field, so a value written through
 * either pair shows through both. The isSelected flag is separate from the account data.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * Stored as text. An unset value reads back as "" through getVerified, not "0", so a check
     * against "0" alone will not match a user whose field was never filled.
     */
    private String verified;//是否已实名注册 0-未实名
    private String names;
    private String icard;
    private String person_id;
    private String phone;
    private String pwd;
    /**
     * Like every String field here, this reads back as "" when unset, so an empty result cannot be
     * told apart from a field that was never set.
     */
    private String empi;

    /**
     * The three im_ fields are separate from the account phone and password fields, and each has
     * its own accessor pair.
     */
    private String im_password;
    private String im_account;
    private String im_Avatar;

    private String token;
    private String gender;
    /**
     * These doctor_ fields sit on the user object itself, and their getters fall back to "" like
     * the rest.
     */
    private String doctor_org_id;
    private String doctor_team_id;
    private String doctor_im_account;

    //家庭档案
    private String family_id;
    /**
     * The family-record fields that start here are plain Strings with ""-on-null getters, and no
     * code here links them to one another.
     */
    private String family_doctor_id;
    private String family_doctor_name;
    private String register_site;
    /**
     * Because this is a String and the getter turns null into "", compare it only after checking
     * for "". For example, an unset field yields "", and parsing "" as a number throws.
     */
    private String sign_status;//签约状态 0：未签约 >1：已签约
    private String org_name;
    /**
     * A primitive int, so a user that was never assigned a value reads as 0, not as missing.
     */
    private int social_relationship;
    /**
     * Kept as an int, so a new instance starts at 0 with no setter call needed.
     */
    private int verified_sms;//0-未发送验证短信, 1-已发送验证短信, 2-验证通过
    /**
     * The false initializer matches Java's default. The accessors are isSelected and setSelected,
     * which makes the JavaBeans property name "selected" and not "isSelected".
     */
    private boolean isSelected = false;

    public String getNames() {
        return names == null ? "" : names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public int getSocial_relationship() {
        return social_relationship;
    }

    public void setSocial_relationship(int social_relationship) {
        this.social_relationship = social_relationship;
    }

    public String getOrg_name() {
        return org_name == null ? "" : org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPwd() {
        return pwd == null ? "" : pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEmpi() {
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    /**
     * Reads the same names field as getNames. For example, after setUser_name("Li"), getNames()
     * also returns "Li".
     */
    public String getUser_name() {
        return names == null ? "" : names;
    }

    /**
     * Writes to names, so it overwrites any value that setNames stored earlier, and the reverse
     * also holds.
     */
    public void setUser_name(String user_name) {
        this.names = user_name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password == null ? "" : im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getIm_Avatar() {
        return im_Avatar == null ? "" : im_Avatar;
    }

    public void setIm_Avatar(String im_Avatar) {
        this.im_Avatar = im_Avatar;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIcard() {
        return icard == null ? "" : icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }

    public String getPerson_id() {
        return person_id == null ? "" : person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getFamily_id() {
        return family_id == null ? "" : family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_doctor_id() {
        return family_doctor_id == null ? "" : family_doctor_id;
    }

    public void setFamily_doctor_id(String family_doctor_id) {
        this.family_doctor_id = family_doctor_id;
    }

    public String getFamily_doctor_name() {
        return family_doctor_name == null ? "" : family_doctor_name;
    }

    public void setFamily_doctor_name(String family_doctor_name) {
        this.family_doctor_name = family_doctor_name;
    }

    public String getRegister_site() {
        return register_site == null ? "" : register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }

    public String getSign_status() {
        return sign_status == null ? "" : sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public String getVerified() {
        return verified == null ? "" : verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getDoctor_org_id() {
        return doctor_org_id == null ? "" : doctor_org_id;
    }

    public void setDoctor_org_id(String doctor_org_id) {
        this.doctor_org_id = doctor_org_id;
    }

    public String getDoctor_team_id() {
        return doctor_team_id == null ? "" : doctor_team_id;
    }

    public void setDoctor_team_id(String doctor_team_id) {
        this.doctor_team_id = doctor_team_id;
    }

    public String getDoctor_im_account() {
        return doctor_im_account == null ? "" : doctor_im_account;
    }

    public void setDoctor_im_account(String doctor_im_account) {
        this.doctor_im_account = doctor_im_account;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getVerified_sms() {
        return verified_sms;
    }

    public void setVerified_sms(int verified_sms) {
        this.verified_sms = verified_sms;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
