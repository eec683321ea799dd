/*
 * Holds the signed-in user's profile, including identity, family doctor and team ids, contact
 * details and body measures. Every field except social_relationship is a string, and each string
 * getter returns "" in place of null. Callers can therefore test an id for emptiness to learn
 * whether it is set, and must parse numeric text themselves.
 */
package com.obtabex.healthtongliang.bean;

/**
 * Personal information (personalInformation). gender is "1" male or "2" female.
 */
public class MyInfoBean {
    /**
     * Text, not a boolean, so callers compare it against the server's values as strings; it is ""
     * when absent.
     */
    private String verified;
    /**
     * Also a text flag, read by string comparison; "" when absent.
     */
    private String sign_status;
    private String user_name;
    private String avatar;
    /**
     * "" when no family doctor is returned; the same holds for doctor_org_id and doctor_team_id
     * below.
     */
    private String family_doctor_id;
    private String doctor_org_id;
    private String doctor_team_id;
    private String register_site;
    private String family_id;
    /**
     * "" when absent, which gives no account to start a chat with.
     */
    private String doctor_im_account;
    private String tel;
    /**
     * Kept as the server's string.
     */
    private String empi;
    private String icard;
    private String name;
    private String gender;
    private String age;
    private String famous_family;
    private String address;
    /**
     * Text such as a number of centimetres; parse it before any calculation, and check for ""
     * first, since parsing an empty string throws.
     */
    private String height;
    /**
     * Same handling as height: check for "" before parsing.
     */
    private String weight;
    /**
     * The only int field, and 0 when the response does not carry it.
     */
    private int social_relationship;

    public String getVerified() {
        return verified == null ? "" : verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getSign_status() {
        return sign_status == null ? "" : sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFamily_doctor_id() {
        return family_doctor_id == null ? "" : family_doctor_id;
    }

    public void setFamily_doctor_id(String family_doctor_id) {
        this.family_doctor_id = family_doctor_id;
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

    public String getRegister_site() {
        return register_site == null ? "" : register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }

    public String getFamily_id() {
        return family_id == null ? "" : family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getDoctor_im_account() {
        return doctor_im_account == null ? "" : doctor_im_account;
    }

    public void setDoctor_im_account(String doctor_im_account) {
        this.doctor_im_account = doctor_im_account;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmpi() {
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getIcard() {
        return icard == null ? "" : icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getFamous_family() {
        return famous_family == null ? "" : famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getSocial_relationship() {
        return social_relationship;
    }

    public void setSocial_relationship(int social_relationship) {
        this.social_relationship = social_relationship;
    }
}
