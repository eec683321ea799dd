/*
 * Holds the data for the evaluation screen: one doctor, plus the labels the user can pick. The
 * labels also carry a local choose flag, which the screen sets while the user picks and reads when
 * the evaluation is submitted.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * What the evaluation screen shows: the doctor and the labels to pick (getAddMyCommentInfo).
 */
public class EvaluationBean {
    /**
     * null when the field is absent, and unlike the strings it is not replaced by a default.
     */
    private DoctorBean doctor;
    /**
     * null when the field is absent; callers should check before iterating.
     */
    private List<LablesBean> lables;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public List<LablesBean> getLables() {
        return lables;
    }

    public void setLables(List<LablesBean> lables) {
        this.lables = lables;
    }

    public static class DoctorBean {
        private String name;
        private String org_name;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }
    }

    /**
     * choose is local state only: whether the user picked this label.
     */
    public static class LablesBean {
        private String id;
        private String title;
        /**
         * false after parsing unless the response happens to carry a field of the same name, so
         * every label starts unpicked.
         */
        private boolean choose;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
