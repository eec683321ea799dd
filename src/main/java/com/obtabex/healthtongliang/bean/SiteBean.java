/*
 * Holds a site id, a site name and a related id, with each getter returning "" in place of null.
 */
package com.obtabex.healthtongliang.bean;

public class SiteBean {

    private String siteid;
    private String sitename;
    /**
     * The field name starts with a capital and is kept as it stands. Its setter assigns it without
     * "this." because the parameter name differs in case.
     */
    private String Personal_information_pid;

    public String getSiteid() {
        return siteid == null ? "" : siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getSitename() {
        return sitename == null ? "" : sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getPersonal_information_pid() {
        return Personal_information_pid == null ? "" : Personal_information_pid;
    }

    public void setPersonal_information_pid(String personal_information_pid) {
        Personal_information_pid = personal_information_pid;
    }
}
