/*
 * Carries one link_url value, which reads back as an empty string when unset.
 */
package com.obtabex.healthtongliang.bean;

public class HealthViewLinkBean {

    /**
     * link_url : http://...
     */

    private String link_url;

    public String getLink_url() {
        return link_url == null ? "" : link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
