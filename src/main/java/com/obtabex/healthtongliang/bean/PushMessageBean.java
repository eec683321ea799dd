/*
 * Holds six String fields, each read back as "" when null, with no checks or links between them.
 */
package com.obtabex.healthtongliang.bean;

public class PushMessageBean {

    /**
     * keyid and keytype are stored separately; nothing here checks that a key id fits its key
     * type.
     */
    private String keyid;
    private String keytype;
    private String empi;
    private String state;
    /**
     * Kept as a raw String; nothing in this class parses it, so its content is not checked when
     * set.
     */
    private String datajson;
    private String btype;

    public String getKeyid() {
        return keyid == null ? "" : keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getKeytype() {
        return keytype == null ? "" : keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    public String getEmpi() {
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDatajson() {
        return datajson == null ? "" : datajson;
    }

    public void setDatajson(String datajson) {
        this.datajson = datajson;
    }

    public String getBtype() {
        return btype == null ? "" : btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }
}
