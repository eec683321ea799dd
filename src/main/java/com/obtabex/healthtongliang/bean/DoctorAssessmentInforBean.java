/*
 * Carries one flat record of String values about a person, a questionnaire, an assessment and a
 * service pack. It also records where, when and by which organisation, team and doctor a signing
 * took place, along with contact and account fields. Each private field has one getter and one
 * setter, and each getter replaces a null field with the empty string and otherwise returns the
 * stored value unchanged. No method checks or converts values, so formats such as that of
 * sign_time are whatever the setter received.
 */
package com.obtabex.healthtongliang.bean;

public class DoctorAssessmentInforBean {

    private String pid;
    private String person_name;
    /**
     * idcard_type is held as separate text beside idcard; nothing here ties the two together or
     * checks either one.
     */
    private String idcard_type;
    private String idcard;
    private String phone;
    private String questionnaire;
    private String doctor_assessment_infor;
    private String servicepack;
    /**
     * Signing details are split across these fields, and sign_doctor_id and sign_doctor_name are
     * set independently, so nothing keeps the id and the name describing the same doctor.
     */
    private String sign_time;
    private String sign_location;
    private String sign_org_name;
    private String sign_doctor_name;
    private String sign_team_name;
    private String doctor_phone;
    private String sign_doctor_id;
    private String site_id;
    private String im_account;

    /**
     * A record whose pid was never set returns "", so detecting a missing id needs an emptiness
     * test such as isEmpty() rather than a null check.
     */
    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPerson_name() {
        return person_name == null ? "" : person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getIdcard_type() {
        return idcard_type == null ? "" : idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getIdcard() {
        return idcard == null ? "" : idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQuestionnaire() {
        return questionnaire == null ? "" : questionnaire;
    }

    public void setQuestionnaire(String questionnaire) {
        this.questionnaire = questionnaire;
    }

    public String getDoctor_assessment_infor() {
        return doctor_assessment_infor == null ? "" : doctor_assessment_infor;
    }

    public void setDoctor_assessment_infor(String doctor_assessment_infor) {
        this.doctor_assessment_infor = doctor_assessment_infor;
    }

    public String getServicepack() {
        return servicepack == null ? "" : servicepack;
    }

    public void setServicepack(String servicepack) {
        this.servicepack = servicepack;
    }

    public String getSign_time() {
        return sign_time == null ? "" : sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getSign_location() {
        return sign_location == null ? "" : sign_location;
    }

    public void setSign_location(String sign_location) {
        this.sign_location = sign_location;
    }

    public String getSign_org_name() {
        return sign_org_name == null ? "" : sign_org_name;
    }

    public void setSign_org_name(String sign_org_name) {
        this.sign_org_name = sign_org_name;
    }

    public String getSign_doctor_name() {
        return sign_doctor_name == null ? "" : sign_doctor_name;
    }

    public void setSign_doctor_name(String sign_doctor_name) {
        this.sign_doctor_name = sign_doctor_name;
    }

    public String getSign_team_name() {
        return sign_team_name == null ? "" : sign_team_name;
    }

    public void setSign_team_name(String sign_team_name) {
        this.sign_team_name = sign_team_name;
    }

    public String getDoctor_phone() {
        return doctor_phone == null ? "" : doctor_phone;
    }

    public void setDoctor_phone(String doctor_phone) {
        this.doctor_phone = doctor_phone;
    }

    public String getSign_doctor_id() {
        return sign_doctor_id == null ? "" : sign_doctor_id;
    }

    public void setSign_doctor_id(String sign_doctor_id) {
        this.sign_doctor_id = sign_doctor_id;
    }

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    /**
     * As with every getter here, a missing site_id and one set to "" look the same to callers.
     */
    public String getSite_id() {
        return site_id == null ? "" : site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }
}
