package com.obtabex.healthtongliang.bean;

/**
 * Content of a scanned QR code (JSON). type "2" is a doctor card whose pid is the doctor id.
 */
public class QrCodeBean {
    private String id;
    private String pid;
    private String type;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
