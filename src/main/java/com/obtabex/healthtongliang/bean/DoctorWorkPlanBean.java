/*
 * Holds a list of WorkPlanBean days. Each day has day and date labels, a time_interval text and
 * two lists of time strings, mor_times and aft_times.
 */
package com.obtabex.healthtongliang.bean;

import java.util.ArrayList;
import java.util.List;

public class DoctorWorkPlanBean {

    private List<WorkPlanBean> work_plan;

    /**
     * No null substitution at this level: the list is null until setWork_plan runs.
     */
    public List<WorkPlanBean> getWork_plan() {
        return work_plan;
    }

    public void setWork_plan(List<WorkPlanBean> work_plan) {
        this.work_plan = work_plan;
    }

    public static class WorkPlanBean {

        /**
         * date and date_short are separate fields with no conversion between them, and each is set
         * on its own.
         */
        private String day_in_week;
        private String date;
        private String date_short;
        private String time_interval;
        private List<String> mor_times;
        private List<String> aft_times;

        public String getDay_in_week() {
            return day_in_week == null ? "" : day_in_week;
        }

        public void setDay_in_week(String day_in_week) {
            this.day_in_week = day_in_week;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate_short() {
            return date_short == null ? "" : date_short;
        }

        public void setDate_short(String date_short) {
            this.date_short = date_short;
        }

        public String getTime_interval() {
            return time_interval == null ? "" : time_interval;
        }

        public void setTime_interval(String time_interval) {
            this.time_interval = time_interval;
        }

        public List<String> getMor_times() {
            // A null list becomes a fresh ArrayList that is not stored back, so adding to the
            // result of getMor_times on an unset field changes nothing. The same holds for
            // getAft_times.
            return mor_times == null ? new ArrayList<>() : mor_times;
        }

        public void setMor_times(List<String> mor_times) {
            this.mor_times = mor_times;
        }

        public List<String> getAft_times() {
            return aft_times == null ? new ArrayList<>() : aft_times;
        }

        public void setAft_times(List<String> aft_times) {
            this.aft_times = aft_times;
        }
    }
}
