/*
 * Holds the user fields shown at the top of the health tab. Each getter returns "" in place of
 * null.
 */
package com.obtabex.healthtongliang.bean;

/**
 * Head of the health tab (healthHome). gender is "1" male or "2" female.
 */
public class HealthHomeData {
    private String name;
    /**
     * Kept as text; parse it before doing any arithmetic.
     */
    private String age;
    private String avatar;
    private String gender;
    private String year_report_url;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYear_report_url() {
        // "" when the response has no report url, so an empty check tells whether a report exists.
        return year_report_url == null ? "" : year_report_url;
    }

    public void setYear_report_url(String year_report_url) {
        this.year_report_url = year_report_url;
    }
}
