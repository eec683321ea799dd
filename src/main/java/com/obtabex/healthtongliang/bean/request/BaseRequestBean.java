package com.obtabex.healthtongliang.bean.request;

/**
 * Common part of the JSON request bodies: the site and the logged-in user.
 */
public class BaseRequestBean {
    private String siteid;
    private String empi;
    private String token;

    public String getSiteid() {
        return siteid == null ? "" : siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getEmpi() {
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
