/*
 * Wraps a list of prescription items, each with an id, a time String and an int status.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class PrescriptionBean {

    private List<ItemBean> prescription;

    /**
     * No empty-list fallback: returns null if setPrescription was never called.
     */
    public List<ItemBean> getPrescription() {
        return prescription;
    }

    public void setPrescription(List<ItemBean> prescription) {
        this.prescription = prescription;
    }

    public static class ItemBean {

        private String pres_id;
        private String pres_time;
        /**
         * Primitive int, so it reads 0 when unset; PrescriptionDetailsBean keeps its pres_status
         * as a String instead.
         */
        private int pres_status;

        public String getPres_time() {
            return pres_time == null ? "" : pres_time;
        }

        public void setPres_time(String pres_time) {
            this.pres_time = pres_time;
        }

        public int getPres_status() {
            return pres_status;
        }

        public void setPres_status(int pres_status) {
            this.pres_status = pres_status;
        }

        public String getPres_id() {
            return pres_id == null ? "" : pres_id;
        }

        public void setPres_id(String pres_id) {
            this.pres_id = pres_id;
        }
    }
}
