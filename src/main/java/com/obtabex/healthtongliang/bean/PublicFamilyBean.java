/*
 * Holds one list of FamilyBean.RowDataBean entries; the getter returns it as stored, null
 * included.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class PublicFamilyBean {

    private List<FamilyBean.RowDataBean> member_family;

    public List<FamilyBean.RowDataBean> getMember_family() {
        return member_family;
    }

    public void setMember_family(List<FamilyBean.RowDataBean> member_family) {
        this.member_family = member_family;
    }
}
