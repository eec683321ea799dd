/*
 * Holds one summary row per message kind, each with the kind, its unread count, and the latest
 * title and time. The string getters return "" in place of null.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * Latest message and unread count per kind (getReIndexPush).
 */
public class MessageHomeBean {
    /**
     * null when the field is absent.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * sendtype 1 is a system message, 2 a doctor message.
     */
    public static class ItemsBean {
        /**
         * 0 when absent, which matches neither kind.
         */
        private int sendtype;
        /**
         * The unread count for this kind; 0 when absent, so no badge count appears.
         */
        private int nums;
        private String title;
        private String sendtime;

        public int getSendtype() {
            return sendtype;
        }

        public void setSendtype(int sendtype) {
            this.sendtype = sendtype;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendtime() {
            return sendtime == null ? "" : sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }
    }
}
