/*
 * Carries a team's description together with its list of members. The outer class only pairs one
 * TeamIntrInfoBean with a List of TeammemberBean, and the two nested static classes hold the
 * string fields. Every string getter in the nested classes turns an unset field into an empty
 * string, so callers can use the result without a null check. The outer getters return the stored
 * object or list exactly as set, which is null until the matching setter has run.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class TeamIntroductionBean {//团队简介实体类

    /**
     * Unlike every other field here, this name starts with a capital letter, and getTeamIntrInfo
     * and setTeamIntrInfo are written to match it by hand, so renaming the field means renaming
     * both accessors too.
     */
    private TeamIntrInfoBean TeamIntrInfo;
    /**
     * The setter stores the caller's list reference itself, not a copy, so later changes made to
     * that list through another reference show up through getTeammember.
     */
    private List<TeammemberBean> teammember;

    public TeamIntrInfoBean getTeamIntrInfo() {
        return TeamIntrInfo;
    }

    public void setTeamIntrInfo(TeamIntrInfoBean TeamIntrInfo) {
        this.TeamIntrInfo = TeamIntrInfo;
    }

    public List<TeammemberBean> getTeammember() {
        return teammember;
    }

    public void setTeammember(List<TeammemberBean> teammember) {
        this.teammember = teammember;
    }

    /**
     * Declared static, so an instance can be created and filled without any TeamIntroductionBean
     * existing.
     */
    public static class TeamIntrInfoBean {
        private String team_name;
        private String jurisdiction;
        private String team_intr;

        public String getTeam_name() {
            // If the field was never set, or was set to null, this returns "" instead of null; the
            // other getters in both nested classes follow the same rule.
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getJurisdiction() {
            return jurisdiction == null ? "" : jurisdiction;
        }

        public void setJurisdiction(String jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public String getTeam_intr() {
            return team_intr == null ? "" : team_intr;
        }

        public void setTeam_intr(String team_intr) {
            this.team_intr = team_intr;
        }
    }

    /**
     * Describes one member; every field is a String and every getter falls back to "".
     */
    public static class TeammemberBean {
        private String doctor_site;
        private String doctor_id;
        private String doctor_name;
        private String member_introduction;
        private String team_id;
        private String img;
        private String number_contractors;//签约人数

        public String getDoctor_site() {
            return doctor_site == null ? "" : doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getMember_introduction() {
            return member_introduction == null ? "" : member_introduction;
        }

        public void setMember_introduction(String member_introduction) {
            this.member_introduction = member_introduction;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNumber_contractors() {
            // The count is kept as text, so a missing value reads as "" rather than 0; parse it
            // before doing any arithmetic or comparison.
            return number_contractors == null ? "" : number_contractors;
        }

        public void setNumber_contractors(String number_contractors) {
            this.number_contractors = number_contractors;
        }
    }
}
