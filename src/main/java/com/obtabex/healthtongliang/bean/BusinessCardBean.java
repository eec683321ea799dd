/*
 * Holds the fields of the user's card. Each getter turns null into "", so a missing field shows as
 * blank text.
 */
package com.obtabex.healthtongliang.bean;

/**
 * My business card (myCard). member_relation holds the head image url, member_sex is
 * "1" male or "2" female, qr_code is the url of the QR image.
 */
public class BusinessCardBean {
    private String member_name;
    private String member_relation;
    /**
     * Compared as text: a missing value reads as "", which matches neither "1" nor "2".
     */
    private String member_sex;
    /**
     * Holds the image url, not the QR content, so it must be loaded as an image.
     */
    private String qr_code;
    private String address;

    public String getMember_name() {
        return member_name == null ? "" : member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_relation() {
        return member_relation == null ? "" : member_relation;
    }

    public void setMember_relation(String member_relation) {
        this.member_relation = member_relation;
    }

    public String getMember_sex() {
        return member_sex == null ? "" : member_sex;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    public String getQr_code() {
        return qr_code == null ? "" : qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
