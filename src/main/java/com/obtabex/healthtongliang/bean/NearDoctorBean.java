/*
 * Holds one page of nearby doctors with the total across pages. Each doctor carries an id, name,
 * organisation, image url, chat account and distance, all as strings. Each getter returns "" in
 * place of null.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * Doctors near the current location, one page (locationDoctorData).
 */
public class NearDoctorBean {
    /**
     * The count over all pages; 0 when absent.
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
     * distance is in km.
     */
    public static class ItemsBean {
        private String id;
        private String name;
        private String org_name;
        private String imgurl;
        /**
         * "" when absent, which gives no account to open a chat with.
         */
        private String im_account;
        /**
         * Parse before formatting, for example "1.25" to 1.25; check for "" first, since parsing
         * an empty string throws.
         */
        private String distance;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getIm_account() {
            return im_account == null ? "" : im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getDistance() {
            return distance == null ? "" : distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
