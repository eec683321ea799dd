/*
 * Holds a list of RowDataBean rows, each describing one family member through thirteen String
 * fields such as name, sex, age, relation, mobile and state. Both classes implement Serializable,
 * so the whole list of rows can be serialized together. Every row getter maps a null field to the
 * empty string, whereas getRow_data returns the list exactly as set.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyBean implements Serializable {

    private List<RowDataBean> row_data;

    /**
     * Returns the stored reference, so it is null when nothing was set, and callers must guard
     * before calling size() or iterating.
     */
    public List<RowDataBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<RowDataBean> row_data) {
        this.row_data = row_data;
    }

    /**
     * One row per member. The fields are independent, so nothing ensures that family_ID matches
     * across rows of the same list.
     */
    public static class RowDataBean implements Serializable {

        private String member_address;
        private String member_empi;
        private String member_name;
        private String member_sex;
        private String member_age;
        private String member_id_card;
        /**
         * Mixed-case name: the accessors are getFamily_ID and setFamily_ID, unlike the all
         * lower-case member_ fields around it.
         */
        private String family_ID;
        /**
         * member_relation and member_relation_id are stored separately and are never derived from
         * one another.
         */
        private String member_relation;
        private String member_mobile;
        private String member_siteid;
        private String member_relation_id;
        private String member_state;
        private String member_pid;

        public String getMember_address() {
            return member_address == null ? "" : member_address;
        }

        public void setMember_address(String member_address) {
            this.member_address = member_address;
        }

        public String getMember_empi() {
            return member_empi == null ? "" : member_empi;
        }

        public void setMember_empi(String member_empi) {
            this.member_empi = member_empi;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_sex() {
            return member_sex == null ? "" : member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        /**
         * Age is text, and an unset age reads as "", so Integer.parseInt on the result throws
         * NumberFormatException unless the empty case is handled first.
         */
        public String getMember_age() {
            return member_age == null ? "" : member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_id_card() {
            return member_id_card == null ? "" : member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getFamily_ID() {
            return family_ID == null ? "" : family_ID;
        }

        public void setFamily_ID(String family_ID) {
            this.family_ID = family_ID;
        }

        public String getMember_relation() {
            return member_relation == null ? "" : member_relation;
        }

        public void setMember_relation(String member_relation) {
            this.member_relation = member_relation;
        }

        public String getMember_mobile() {
            return member_mobile == null ? "" : member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_siteid() {
            return member_siteid == null ? "" : member_siteid;
        }

        public void setMember_siteid(String member_siteid) {
            this.member_siteid = member_siteid;
        }

        public String getMember_relation_id() {
            return member_relation_id == null ? "" : member_relation_id;
        }

        public void setMember_relation_id(String member_relation_id) {
            this.member_relation_id = member_relation_id;
        }

        /**
         * As with each getter here, an unset member_state and one set to "" both return "".
         */
        public String getMember_state() {
            return member_state == null ? "" : member_state;
        }

        public void setMember_state(String member_state) {
            this.member_state = member_state;
        }

        public String getMember_pid() {
            return member_pid == null ? "" : member_pid;
        }

        public void setMember_pid(String member_pid) {
            this.member_pid = member_pid;
        }
    }
}
