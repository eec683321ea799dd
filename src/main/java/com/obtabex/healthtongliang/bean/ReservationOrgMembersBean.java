/*
 * Pairs a row count string with a list of HomeDataBean.DoctorInfoBean entries. getRow_count
 * returns "" for null, while getMembers returns null when no list was set.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class ReservationOrgMembersBean {

    /**
     * A string rather than an int, so parse it before comparing it with the list size, and expect
     * "" when unset.
     */
    private String row_count;
    /**
     * The field name starts with a capital and is kept as it stands. The getter returns it
     * unchanged, so check for null before iterating.
     */
    private List<HomeDataBean.DoctorInfoBean> Members;

    public String getRow_count() {
        return row_count == null ? "" : row_count;
    }

    public void setRow_count(String row_count) {
        this.row_count = row_count;
    }

    public List<HomeDataBean.DoctorInfoBean> getMembers() {
        return Members;
    }

    public void setMembers(List<HomeDataBean.DoctorInfoBean> Members) {
        this.Members = Members;
    }

}
