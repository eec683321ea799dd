/*
 * Holds one system message. It has a title, content and send time as text, two int codes, sendtype
 * and state, and a list of image addresses. The string getters return "" for missing values. The
 * int codes read as 0 when absent, which cannot be told apart from a 0 that was sent.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * One system message (getPushListById).
 */
public class SystemMessageDetailsBean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * file_urls are the attached images.
     */
    public static class ItemBean {
        private String title;
        private String content;
        private String sendtime;
        private int sendtype;
        private int state;
        /**
         * getFile_urls returns null when no list came, so callers must check it before showing
         * images. Each entry is one image address.
         */
        private List<String> file_urls;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendtime() {
            return sendtime == null ? "" : sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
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

        public List<String> getFile_urls() {
            return file_urls;
        }

        public void setFile_urls(List<String> file_urls) {
            this.file_urls = file_urls;
        }
    }
}
