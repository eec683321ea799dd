/*
 * Holds the schedule entries shown on the home screen. Each entry has a title, remark, state name
 * and start time as text, and the string getters give "" when a value is missing. Next to the
 * server fields, each entry has a selected flag, which is false on a new entry until the screen
 * sets it to mark the entry shown in detail.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * The resident's health schedule on the home screen (risideHealthPlan).
 */
public class RisideHealthScheduleBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * selected is local state only: the item shown in detail.
     */
    public static class ItemsBean {
        private String title;
        private String remark;
        private String statename;
        private String begintime;
        /**
         * Keeping only one entry selected is up to the caller. setSelected changes this entry
         * alone and clears no other.
         */
        private boolean selected;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatename() {
            return statename == null ? "" : statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        public String getBegintime() {
            return begintime == null ? "" : begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
