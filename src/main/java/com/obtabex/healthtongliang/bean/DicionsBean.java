/*
 * Wraps one list of CodingBean entries, each made of an id, a name, an integer adlevel and a
 * siteid, with accessor pairs and nothing more.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class DicionsBean {

    private List<CodingBean> coding;

    /**
     * Returns the stored list as is, so it is null until setCoding is called.
     */
    public List<CodingBean> getCoding() {
        return coding;
    }

    public void setCoding(List<CodingBean> coding) {
        this.coding = coding;
    }

    public static class CodingBean {

        private String coding_id;
        private String coding_name;
        /**
         * A primitive int, so when never set it reads as 0 rather than as an empty string like the
         * String fields beside it.
         */
        private int adlevel;
        private String siteid;

        public String getCoding_id() {
            return coding_id == null ? "" : coding_id;
        }

        public void setCoding_id(String coding_id) {
            this.coding_id = coding_id;
        }

        public String getCoding_name() {
            return coding_name == null ? "" : coding_name;
        }

        public void setCoding_name(String coding_name) {
            this.coding_name = coding_name;
        }

        public int getAdlevel() {
            return adlevel;
        }

        public void setAdlevel(int adlevel) {
            this.adlevel = adlevel;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }
}
