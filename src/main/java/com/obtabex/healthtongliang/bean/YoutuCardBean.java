/*
 * Holds the fields read from an ID card by OCR: an error code, then the number, name, sex, nation,
 * birth date, address, issuing authority and validity period as text. Only errorcode, id, name and
 * sex have setters, so the app cannot change the other fields after parsing. errorcode reads as 0
 * when absent, the same value as success, so a missing code cannot be told from success by
 * errorcode alone.
 */
package com.obtabex.healthtongliang.bean;

/**
 * ID card OCR result. errorcode 0 is success; -7002 is set locally when the number
 * fails the check.
 */
public class YoutuCardBean {
    private int errorcode;
    private String id;
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    private String authority;
    private String valid_date;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public String getBirth() {
        return birth == null ? "" : birth;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getAuthority() {
        return authority == null ? "" : authority;
    }

    public String getValid_date() {
        return valid_date == null ? "" : valid_date;
    }
}
