/*
 * Request carrying only icard on top of BaseRequestBean; its getter returns "" when unset.
 */
package com.obtabex.healthtongliang.bean.request;

public class PersonalInformationRequestBean extends BaseRequestBean {
    private String icard;

    public String getIcard() {
        return icard == null ? "" : icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }
}
