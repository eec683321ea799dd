/*
 * Holds a list of reservations with an int count. Each reservation is a flat set of mostly string
 * fields plus an int state and a list of detail lines. String getters on the nested classes return
 * "" for null, and the detail-list getter returns an empty list for null. The top-level getters
 * return stored values unchanged, including null. Unlike the report beans in this package, none of
 * these classes implements Serializable.
 */
package com.obtabex.healthtongliang.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not implement Serializable, and neither do its nested classes, so Java serialization of
 * these objects fails with NotSerializableException.
 */
public class ReservationBean {

    /**
     * Primitive int that defaults to 0. It is kept apart from items, and nothing here checks that
     * it equals items.size().
     */
    private int total;
    /**
     * getItems returns this field unchanged, so it is null until setItems is called with a list.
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
     * One reservation. The fields prefixed r_ and t_ form two parallel sets of person data, each
     * with an empi, a username and a mobile. Doctor fields appear only in the r_ set, and age and
     * idcard only in the t_ set. Every String getter returns "" for null.
     */
    public static class ItemsBean {

        private String id;
        private String r_empi;
        private String r_username;
        private String r_mobile;
        private String r_doctorid;
        private String r_doctorname;
        private String r_doctormobile;
        private String team_id;
        /**
         * Stored and returned as a plain string. Nothing here parses or validates it as a time, so
         * any date handling is left to callers.
         */
        private String r_time;
        private String t_empi;
        private String t_username;
        /**
         * Kept as a string like the other t_ fields, so numeric use needs parsing and an empty
         * check first.
         */
        private String t_age;
        private String t_idcard;
        private String t_mobile;
        private String address;
        private String siteid;
        /**
         * The only primitive field in this class, so it has no "" fallback. It reads 0 when never
         * set, and that cannot be told apart from an explicit 0.
         */
        private int state;
        /**
         * A separate string held next to state, and nothing in this class keeps the two
         * consistent.
         */
        private String statemark;
        /**
         * This and the other time fields (canceltime, accepttime, endday) are plain strings. Their
         * getters return "" both for null and for an empty value, so an empty result cannot show
         * which case applied.
         */
        private String createtime;
        private String reservationtype;
        private String canceltime;
        /**
         * Returned as "" when unset, so a caller using it as a lookup key should treat "" as
         * absent.
         */
        private String orderno;
        private String accepttime;
        /**
         * The reservation's own price string. Each DetailitemsBean carries its own price, and
         * nothing here sums those into this field.
         */
        private String price;
        private String priceremark;
        /**
         * Opaque string flag returned as "" when unset. It is also repeated on each detail line,
         * with no link between the copies.
         */
        private String isff;
        private String remark;

        /**
         * doctorimg and endday follow the same null-to-"" rule as the fields above.
         */
        private String doctorimg;
        private String endday;

        /**
         * May stay null. The getter below hides that by returning an empty list.
         */
        private List<DetailitemsBean> detailitems;

        /**
         * Returns "" when the id was never set or was set to null.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getR_empi() {
            return r_empi == null ? "" : r_empi;
        }

        public void setR_empi(String r_empi) {
            this.r_empi = r_empi;
        }

        public String getR_username() {
            return r_username == null ? "" : r_username;
        }

        public void setR_username(String r_username) {
            this.r_username = r_username;
        }

        public String getR_mobile() {
            return r_mobile == null ? "" : r_mobile;
        }

        public void setR_mobile(String r_mobile) {
            this.r_mobile = r_mobile;
        }

        public String getR_doctorid() {
            return r_doctorid == null ? "" : r_doctorid;
        }

        public void setR_doctorid(String r_doctorid) {
            this.r_doctorid = r_doctorid;
        }

        public String getR_doctorname() {
            return r_doctorname == null ? "" : r_doctorname;
        }

        public void setR_doctorname(String r_doctorname) {
            this.r_doctorname = r_doctorname;
        }

        public String getR_doctormobile() {
            return r_doctormobile == null ? "" : r_doctormobile;
        }

        public void setR_doctormobile(String r_doctormobile) {
            this.r_doctormobile = r_doctormobile;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getR_time() {
            return r_time == null ? "" : r_time;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
        }

        public String getT_empi() {
            return t_empi == null ? "" : t_empi;
        }

        public void setT_empi(String t_empi) {
            this.t_empi = t_empi;
        }

        public String getT_username() {
            return t_username == null ? "" : t_username;
        }

        public void setT_username(String t_username) {
            this.t_username = t_username;
        }

        public String getT_age() {
            return t_age == null ? "" : t_age;
        }

        public void setT_age(String t_age) {
            this.t_age = t_age;
        }

        public String getT_idcard() {
            return t_idcard == null ? "" : t_idcard;
        }

        public void setT_idcard(String t_idcard) {
            this.t_idcard = t_idcard;
        }

        public String getT_mobile() {
            return t_mobile == null ? "" : t_mobile;
        }

        public void setT_mobile(String t_mobile) {
            this.t_mobile = t_mobile;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        /**
         * Returns the raw int with no mapping; see the field note about 0.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStatemark() {
            return statemark == null ? "" : statemark;
        }

        public void setStatemark(String statemark) {
            this.statemark = statemark;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReservationtype() {
            return reservationtype == null ? "" : reservationtype;
        }

        public void setReservationtype(String reservationtype) {
            this.reservationtype = reservationtype;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceremark() {
            return priceremark == null ? "" : priceremark;
        }

        public void setPriceremark(String priceremark) {
            this.priceremark = priceremark;
        }

        public String getIsff() {
            return isff == null ? "" : isff;
        }

        public void setIsff(String isff) {
            this.isff = isff;
        }

        public String getAccepttime() {
            return accepttime == null ? "" : accepttime;
        }

        public void setAccepttime(String accepttime) {
            this.accepttime = accepttime;
        }

        public String getCanceltime() {
            return canceltime == null ? "" : canceltime;
        }

        public void setCanceltime(String canceltime) {
            this.canceltime = canceltime;
        }

        public String getOrderno() {
            return orderno == null ? "" : orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getDoctorimg() {
            return doctorimg == null ? "" : doctorimg;
        }

        public void setDoctorimg(String doctorimg) {
            this.doctorimg = doctorimg;
        }

        public String getEndday() {
            return endday == null ? "" : endday;
        }

        public void setEndday(String endday) {
            this.endday = endday;
        }

        /**
         * When the field is null, creates and returns a new empty ArrayList on every call without
         * storing it. Callers can iterate without a null check, but anything added to that
         * returned list is lost; use setDetailitems to attach a list. When the field is set, the
         * stored list itself is returned, so changes to it are visible through this object.
         */
        public List<DetailitemsBean> getDetailitems() {
            return detailitems == null ? new ArrayList<DetailitemsBean>() : detailitems;
        }

        public void setDetailitems(List<DetailitemsBean> detailitems) {
            this.detailitems = detailitems;
        }

        /**
         * One line within a reservation, naming a package and an item by id and name.
         * reservation_id and r_empi repeat values found on the parent ItemsBean, but nothing here
         * checks that they match the parent's id or r_empi.
         */
        public static class DetailitemsBean {
            private String id;
            private String reservation_id;
            private String r_empi;
            private String package_id;
            private String package_name;
            private String item_id;
            private String item_name;
            /**
             * reservationtype, createtime, price, priceremark and isff share names with fields on
             * the parent. Each detail line keeps its own copy, and the parent's copy is not
             * updated from these.
             */
            private String reservationtype;
            private String createtime;
            private String price;
            private String priceremark;
            private String isff;

            /**
             * Every getter in this class maps null to "", so callers get a non-null string even
             * for fields missing from the data.
             */
            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReservation_id() {
                return reservation_id == null ? "" : reservation_id;
            }

            public void setReservation_id(String reservation_id) {
                this.reservation_id = reservation_id;
            }

            public String getR_empi() {
                return r_empi == null ? "" : r_empi;
            }

            public void setR_empi(String r_empi) {
                this.r_empi = r_empi;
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

            public String getItem_id() {
                return item_id == null ? "" : item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name == null ? "" : item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getReservationtype() {
                return reservationtype == null ? "" : reservationtype;
            }

            public void setReservationtype(String reservationtype) {
                this.reservationtype = reservationtype;
            }

            public String getCreatetime() {
                return createtime == null ? "" : createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceremark() {
                return priceremark == null ? "" : priceremark;
            }

            public void setPriceremark(String priceremark) {
                this.priceremark = priceremark;
            }

            public String getIsff() {
                return isff == null ? "" : isff;
            }

            public void setIsff(String isff) {
                this.isff = isff;
            }
        }

    }

}
