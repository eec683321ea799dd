/*
 * Holds a list of packages, each carrying its own list of items. All three classes implement
 * Serializable, so the whole tree can pass through Java serialization as long as the lists
 * themselves are serializable. Package prices and times are Strings, while item prices are doubles
 * and use limits are ints, so nothing is converted between the two levels. Packages and items also
 * carry boolean flags that start false and change only through their setters. The only derived
 * value is ItemsBean.isFree, which compares an item's use limit with its use count.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgAllPackageBean implements Serializable {

    /**
     * May be null: unlike the item list below, getPackages returns it as stored without
     * substituting an empty list.
     */
    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * Static nested class, so its instances exist without an OrgAllPackageBean and can be kept or
     * serialized apart from one.
     */
    public static class PackagesBean implements Serializable {

        private String remark;
        private String siteid;
        private String package_id;
        private String package_name;
        /**
         * Both prices are Strings and are never parsed or compared in this class; a price that is
         * not a number is kept as it is.
         */
        private String original_price;
        private String price;
        private String agre_effe_time;
        /**
         * Effective and expiry times are separate Strings; nothing here checks that one comes
         * before the other.
         */
        private String qgre_expi_time;
        private String is_inval;
        private String linkurl;
        /**
         * Defaults to false. The accessor pair isChoose/setChoose follows the boolean naming rule
         * for a field whose name already starts with "is".
         */
        private boolean isChoose = false;

        private String remainder;
        private String ispay;
        private List<ItemsBean> items;
        /**
         * Another flag that starts false and changes only through setVisible; it is not tied to
         * any other field.
         */
        private boolean isVisible = false;
        private String orgid;

        public String getOrgid() {
            return orgid == null ? "" : orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPackage_id() {
            return package_id == null ? "" : package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_name() {
            return package_name == null ? "" : package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getOriginal_price() {
            return original_price == null ? "" : original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAgre_effe_time() {
            return agre_effe_time == null ? "" : agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time == null ? "" : qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }

        public String getIs_inval() {
            return is_inval == null ? "" : is_inval;
        }

        public void setIs_inval(String is_inval) {
            this.is_inval = is_inval;
        }

        public String getLinkurl() {
            return linkurl == null ? "" : linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getRemainder() {
            return remainder == null ? "" : remainder;
        }

        public void setRemainder(String remainder) {
            this.remainder = remainder;
        }

        public String getIspay() {
            return ispay == null ? "" : ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        /**
         * When items is null, each call returns a new unstored empty list, so additions to it are
         * lost. Once a list is set, the same instance is returned and edits to it are kept.
         */
        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        /**
         * Static and nested inside PackagesBean, so an item can be built without a package. Its
         * package_id is just a String, and nothing links it to the enclosing package's package_id.
         */
        public static class ItemsBean implements Serializable {

            private String item_detail_id;
            private String package_id;
            private String item_id;
            private String remark;
            private String item_type_id;
            private String item_name;
            private String item_code;
            /**
             * Item prices are doubles and read 0.0 when never set.
             */
            private double item_original_price;
            private double item_price;
            /**
             * isFree treats a limit of 0 as no limit at all; the use count also defaults to 0.
             */
            private int item_limit_use;
            private int item_use_count;
            private boolean isChoose;
            /**
             * Independent of the package-level is_inval String; nothing here keeps the two in
             * step.
             */
            private boolean isInval;

            public boolean isInval() {
                return isInval;
            }

            public void setInval(boolean inval) {
                isInval = inval;
            }

            public String getItem_detail_id() {
                return item_detail_id == null ? "" : item_detail_id;
            }

            public void setItem_detail_id(String item_detail_id) {
                this.item_detail_id = item_detail_id;
            }

            public String getPackage_id() {
                return package_id == null ? "" : package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getItem_id() {
                return item_id == null ? "" : item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getItem_type_id() {
                return item_type_id == null ? "" : item_type_id;
            }

            public void setItem_type_id(String item_type_id) {
                this.item_type_id = item_type_id;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            // free when there is no usage limit or uses are still left
            public boolean isFree() {
                // Worked cases: limit 3 with 2 used gives 3 - 2 = 1 > 0, so true; limit 3 with 3
                // used gives 0, so false; limit 0 gives true whatever the count; limit -1 with 0
                // used is not 0, and -1 - 0 is not above 0, so false.
                return getItem_limit_use() == 0 || getItem_limit_use() - getItem_use_count() > 0;
            }

            public String getItem_name() {
                return item_name == null ? "" : item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_code() {
                return item_code == null ? "" : item_code;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public double getItem_original_price() {
                return item_original_price;
            }

            public void setItem_original_price(double item_original_price) {
                this.item_original_price = item_original_price;
            }

            public double getItem_price() {
                return item_price;
            }

            public void setItem_price(double item_price) {
                this.item_price = item_price;
            }

            public int getItem_limit_use() {
                return item_limit_use;
            }

            public void setItem_limit_use(int item_limit_use) {
                this.item_limit_use = item_limit_use;
            }

            public int getItem_use_count() {
                return item_use_count;
            }

            public void setItem_use_count(int item_use_count) {
                this.item_use_count = item_use_count;
            }
        }
    }

}
