/*
 * Holds one page of nearby community hospitals with the total across pages. Each hospital has its
 * id, name, address, image, a distance kept as text, and a list of label names. The string getters
 * return "", while the lists may be null.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * Community hospitals near the current location, one page (locationOrgData).
 */
public class NearCommunityBean {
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
     * distance is text; the adapter formats it.
     */
    public static class ItemsBean {
        private String orgid;
        private String orgname;
        private String orgaddress;
        private String orgimg;
        /**
         * "" when absent, so any parsing in the display code should check for empty first.
         */
        private String distance;
        private List<LablesBean> lables;

        public String getOrgid() {
            return orgid == null ? "" : orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getOrgname() {
            return orgname == null ? "" : orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOrgaddress() {
            return orgaddress == null ? "" : orgaddress;
        }

        public void setOrgaddress(String orgaddress) {
            this.orgaddress = orgaddress;
        }

        public String getOrgimg() {
            return orgimg == null ? "" : orgimg;
        }

        public void setOrgimg(String orgimg) {
            this.orgimg = orgimg;
        }

        public String getDistance() {
            return distance == null ? "" : distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * May be null; unlike the string getters this returns the field unchanged.
         */
        public List<LablesBean> getLables() {
            return lables;
        }

        public void setLables(List<LablesBean> lables) {
            this.lables = lables;
        }

        /**
         * Holds one label name shown beside a hospital.
         */
        public static class LablesBean {
            private String lablename;

            public String getLablename() {
                return lablename == null ? "" : lablename;
            }

            public void setLablename(String lablename) {
                this.lablename = lablename;
            }
        }
    }
}
