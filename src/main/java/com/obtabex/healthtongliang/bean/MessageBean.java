/*
 * Holds one page of system messages with the total count across all pages. Each message carries
 * its text fields plus int codes (type, sendtype, state) that callers switch on. The string
 * getters return "" for missing fields, while absent ints read as 0, which matches none of the
 * codes given in the existing comment.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * System messages, one page (getPushListByType).
 */
public class MessageBean {
    /**
     * The count over all pages, not the size of items; compare it with the rows already loaded to
     * decide whether to request another page.
     */
    private int total;
    /**
     * null when the field is absent.
     */
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One message. Serializable: it goes through putExtra("message").
     * type selects the target screen, state 2 is unread and 4 is already rated; btype is the
     * reservation type passed on for type 6.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        private String keystr;
        private String title;
        private String intro;
        private String imgurl;
        private String sendtime;
        private String tourl;
        /**
         * Reads 0 when the field is absent, and that value names no target screen.
         */
        private int type;
        private int sendtype;
        /**
         * 0 when absent, so such a message counts as neither unread nor rated.
         */
        private int state;
        /**
         * Kept as a string and passed on as is; the getter returns "" when the field is missing.
         */
        private String btype;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKeystr() {
            return keystr == null ? "" : keystr;
        }

        public void setKeystr(String keystr) {
            this.keystr = keystr;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSendtime() {
            return sendtime == null ? "" : sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getTourl() {
            return tourl == null ? "" : tourl;
        }

        public void setTourl(String tourl) {
            this.tourl = tourl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSendtype() {
            return sendtype;
        }

        public void setSendtype(int sendtype) {
            this.sendtype = sendtype;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getBtype() {
            return btype == null ? "" : btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }
    }
}
