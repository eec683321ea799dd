/*
 * Holds a numeric result code, a message and a list of UserBean entries; an unset code reads as 0.
 */
package com.obtabex.healthtongliang.bean;

import java.util.ArrayList;
import java.util.List;

public class LoginVerifyBean {

    /**
     * code : 0
     * errormessage : success
     */

    private int code;
    private String errormessage;
    private List<UserBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrormessage() {
        return errormessage == null ? "" : errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    /**
     * Returns a new empty list when data is null, without storing it, so items added to that list
     * are lost.
     */
    public List<UserBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<UserBean> data) {
        this.data = data;
    }
}
