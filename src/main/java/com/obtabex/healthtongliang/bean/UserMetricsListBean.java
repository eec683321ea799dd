/*
 * Wraps a list of metric entries. Each UserMetricsBean holds four String fields whose getters
 * return "" in place of null. The outer getter returns the list reference as stored, so it is null
 * until setUserMetrics runs.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class UserMetricsListBean {
    /**
     * The capitalized field name is matched by hand in getUserMetrics and setUserMetrics, so
     * rename them together.
     */
    private List<UserMetricsBean> UserMetrics;

    public List<UserMetricsBean> getUserMetrics() {
        return UserMetrics;
    }

    public void setUserMetrics(List<UserMetricsBean> UserMetrics) {
        this.UserMetrics = UserMetrics;
    }

    /**
     * Declared static, so entries can be built without an outer list object.
     */
    public static class UserMetricsBean {
        /**
         * indi_name : 身高
         * indi_id : 11
         * empi : //用户empi序号
         * doctor_id : //门诊医生ID
         */

        private String indi_name;
        /**
         * The id is kept as a String, so an id such as 11 is stored as the text "11" and must be
         * parsed before any numeric use.
         */
        private String indi_id;
        private String empi;
        private String doctor_id;

        public String getIndi_id() {
            return indi_id == null ? "" : indi_id;
        }

        public void setIndi_id(String indi_id) {
            this.indi_id = indi_id;
        }

        public String getIndi_name() {
            return indi_name == null ? "" : indi_name;
        }

        public void setIndi_name(String indi_name) {
            this.indi_name = indi_name;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }
    }
}
