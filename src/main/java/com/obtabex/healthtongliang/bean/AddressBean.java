/*
 * Holds the list of delivery addresses from a response, one MyaddressBean per address. The string
 * getters turn a missing field into "", so display code needs no null checks.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表 (selectMyAddress).
 */
public class AddressBean {
    /**
     * null when the response has no myaddress field; this getter does not turn it into an empty
     * list.
     */
    private List<MyaddressBean> myaddress;

    public List<MyaddressBean> getMyaddress() {
        return myaddress;
    }

    public void setMyaddress(List<MyaddressBean> myaddress) {
        this.myaddress = myaddress;
    }

    /**
     * One address. Serializable: it goes through putExtra("address").
     * isdefault 1 marks the default address.
     */
    public static class MyaddressBean implements Serializable {
        private String rowid;
        private String name;
        private String tel;
        private String area;
        private String address;
        /**
         * Defaults to 0 when the field is absent, so such an address is treated as not the
         * default.
         */
        private int isdefault;

        public String getRowid() {
            // Only the getter maps null to ""; the setter stores null as given.
            return rowid == null ? "" : rowid;
        }

        public void setRowid(String rowid) {
            this.rowid = rowid;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getArea() {
            return area == null ? "" : area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }
    }
}
