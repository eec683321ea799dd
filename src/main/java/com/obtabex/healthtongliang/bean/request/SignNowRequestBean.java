/*
 * Request body for signing the user with a doctor. It adds the two phone numbers, the
 * organisation, the doctor and the verified flag to the site, user and token fields inherited from
 * BaseRequestBean. Every added getter returns "" for an unset field. All values are strings, so
 * the verified flag is sent as text, not as a boolean.
 */
package com.obtabex.healthtongliang.bean.request;

/**
 * Body of signNow: sign the user with a doctor of an organisation. authent_status is the user's
 * verified flag.
 */
public class SignNowRequestBean extends BaseRequestBean {
    private String phone;
    private String user_phone;
    private String org_id;
    private String doctor_id;
    private String authent_status;

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_phone() {
        return user_phone == null ? "" : user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getOrg_id() {
        return org_id == null ? "" : org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getDoctor_id() {
        return doctor_id == null ? "" : doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getAuthent_status() {
        return authent_status == null ? "" : authent_status;
    }

    public void setAuthent_status(String authent_status) {
        this.authent_status = authent_status;
    }
}
