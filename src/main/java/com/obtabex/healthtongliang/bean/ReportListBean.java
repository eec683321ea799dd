/*
 * Holds one page of report rows: an int count and a list of row records whose fields are all
 * strings. The list class and its row class are Serializable. Row getters return "" in place of
 * null, but the list getter returns null when no list was set.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so changing the fields of this class or of
 * RowDataBean changes the derived value and breaks reading back older serialized copies.
 */
public class ReportListBean implements Serializable {
    /**
     * Primitive int, so it reads 0 when never set. Nothing here ties it to the size of row_data: a
     * total of 25 stored with a 10-entry list stays exactly as given.
     */
    private int total;
    /**
     * Returned as set and may be null, so check it before iterating.
     */
    private List<RowDataBean> row_data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowDataBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<RowDataBean> row_data) {
        this.row_data = row_data;
    }

    public static class RowDataBean implements Serializable {

        private String id;
        private String report_type;
        private String check_org;
        private String report_title;
        private String task_status;

        /**
         * Year and month are kept as two separate strings, and nothing here joins or validates
         * them. Ordering by them as strings puts "10" before "9".
         */
        private String create_year;
        private String create_month;
        /**
         * Price stays a string, and getPrice returns "" when it is unset. Check for empty before
         * parsing it as a number.
         */
        private String price;
        private String order_number;

        /**
         * Like every getter in this row class, returns "" for null, so a caller can use equals or
         * isEmpty on the result without a null check.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReport_type() {
            return report_type == null ? "" : report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getCheck_org() {
            return check_org == null ? "" : check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getReport_title() {
            return report_title == null ? "" : report_title;
        }

        public void setReport_title(String report_title) {
            this.report_title = report_title;
        }

        public String getCreate_year() {
            return create_year == null ? "" : create_year;
        }

        public void setCreate_year(String create_year) {
            this.create_year = create_year;
        }

        public String getCreate_month() {
            return create_month == null ? "" : create_month;
        }

        public void setCreate_month(String create_month) {
            this.create_month = create_month;
        }

        public String getTask_status() {
            return task_status == null ? "" : task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public String getOrder_number() {
            return order_number == null ? "" : order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
