/*
 * Lists the functions a site has switched on, as rows that each hold an int id and a list of child
 * ids. Both kinds of id are codes from Constants.Function_Code. Checking whether a function is on
 * means searching the row ids and, for a nested function, the children of its row. getRows and
 * getChildren return null when absent, so callers must check both before looping.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * Functions a site has switched on (getSitePersonalization). Row and child ids are
 * the function codes in Constants.Function_Code.
 */
public class SitePersonalizationBean {
    /**
     * total is a separate count from the server and is not derived from rows.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int id;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
