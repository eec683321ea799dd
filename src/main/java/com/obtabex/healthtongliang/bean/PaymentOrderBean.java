/*
 * Holds a list of invoices, each with header Strings, a list of named line items with double
 * prices, and a selection flag that starts false. List getters return a new empty list when
 * nothing is set, and String getters return "" for null. Nothing here sums prices or ties the flag
 * to any other field.
 */
package com.obtabex.healthtongliang.bean;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderBean {

    private List<InvoiceitemsBean> invoiceitems;

    /**
     * On null, the empty list returned is new on each call and not stored, so adding to it does
     * not change this bean.
     */
    public List<InvoiceitemsBean> getInvoiceitems() {
        return invoiceitems == null ? new ArrayList<>() : invoiceitems;
    }

    public void setInvoiceitems(List<InvoiceitemsBean> invoiceitems) {
        this.invoiceitems = invoiceitems;
    }

    /**
     * Static nested, so it can be created without a PaymentOrderBean; none of the classes in this
     * file implement Serializable.
     */
    public static class InvoiceitemsBean {

        private String doctor_name;
        private String section;
        private String invoice_data;
        private String siteid;
        private String invoice_no;
        private String his_personid;
        private String his_orgname;
        private String his_orgid;
        private String his_paytype;
        private List<ItemsBean> items;
        /**
         * Starts false and changes only through setSelected; nothing in this class reads it.
         */
        private boolean isSelected = false;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getInvoice_no() {
            return invoice_no == null ? "" : invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getInvoice_data() {
            return invoice_data == null ? "" : invoice_data;
        }

        public void setInvoice_data(String invoice_data) {
            this.invoice_data = invoice_data;
        }

        public String getHis_orgid() {
            return his_orgid == null ? "" : his_orgid;
        }

        public void setHis_orgid(String his_orgid) {
            this.his_orgid = his_orgid;
        }

        public String getHis_orgname() {
            return his_orgname == null ? "" : his_orgname;
        }

        public void setHis_orgname(String his_orgname) {
            this.his_orgname = his_orgname;
        }

        public String getHis_personid() {
            return his_personid == null ? "" : his_personid;
        }

        public void setHis_personid(String his_personid) {
            this.his_personid = his_personid;
        }

        public String getHis_paytype() {
            return his_paytype == null ? "" : his_paytype;
        }

        public void setHis_paytype(String his_paytype) {
            this.his_paytype = his_paytype;
        }

        public String getSection() {
            return section == null ? "" : section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        /**
         * Same null rule as getInvoiceitems: a fresh, unstored list is returned when items is
         * null.
         */
        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * price is a primitive double, so an unset price reads 0.0 and cannot be told apart from
         * an explicit zero. No total across items is kept here.
         */
        public static class ItemsBean {
            private String invoice_name;
            private double price;

            public String getInvoice_name() {
                return invoice_name == null ? "" : invoice_name;
            }

            public void setInvoice_name(String invoice_name) {
                this.invoice_name = invoice_name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
