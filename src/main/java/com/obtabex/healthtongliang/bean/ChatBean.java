package com.obtabex.healthtongliang.bean;

/**
 * IM account of the chat target (getUserHxInfo).
 */
public class ChatBean {
    private String im_account;

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }
}
