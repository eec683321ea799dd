/*
 * Holds three parts of one record: a doctor summary (DoctorintrBean), a resident's contract
 * details (ResidentContractBean) and a list of OrgAllPackageBean.PackagesBean items. Each part is
 * reached through a plain getter and setter pair. The two nested classes keep every value as a
 * String, and their getters turn a null field into the empty string, so callers reading them never
 * see null. The outer getters make no such substitution and return whatever was last set, null
 * included.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class ContinueSignBean {

    /**
     * Java field names are case-sensitive, so reflection on these two fields sees Doctorintr and
     * ResidentContract with the capital letter, while the accessors are named getDoctorintr and
     * getResidentContract.
     */
    private DoctorintrBean Doctorintr;
    private ResidentContractBean ResidentContract;
    /**
     * getPackages hands back this same list reference, or null when none was set, so callers must
     * check it before iterating.
     */
    private List<OrgAllPackageBean.PackagesBean> packages;

    public DoctorintrBean getDoctorintr() {
        return Doctorintr;
    }

    public void setDoctorintr(DoctorintrBean Doctorintr) {
        this.Doctorintr = Doctorintr;
    }

    public ResidentContractBean getResidentContract() {
        return ResidentContract;
    }

    public void setResidentContract(ResidentContractBean ResidentContract) {
        this.ResidentContract = ResidentContract;
    }

    public List<OrgAllPackageBean.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * All nine fields are Strings, rated_star_rating and number_sign included, so a caller needing
     * a number must parse them and handle the empty string returned for a missing value.
     */
    public static class DoctorintrBean {

        private String doctor_id;
        private String img;
        private String doctor_name;
        private String doctor_phone;
        private String rated_star_rating;
        private String number_sign;
        private String org_name;
        private String team_id;
        private String org_id;

        public String getDoctor_id() {
            // Every getter in this class follows this pattern: an unset doctor_id gives "" and
            // "d1" gives "d1". An empty string set on purpose cannot be told apart from one never
            // set.
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_phone() {
            return doctor_phone == null ? "" : doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getRated_star_rating() {
            return rated_star_rating == null ? "" : rated_star_rating;
        }

        public void setRated_star_rating(String rated_star_rating) {
            this.rated_star_rating = rated_star_rating;
        }

        public String getNumber_sign() {
            return number_sign == null ? "" : number_sign;
        }

        public void setNumber_sign(String number_sign) {
            this.number_sign = number_sign;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }
    }

    /**
     * Again all Strings with null read back as the empty string; age and birth date are held as
     * text, not as numbers or dates.
     */
    public static class ResidentContractBean {

        private String person_name;
        /**
         * The only capitalised field in this class; its setter takes a lower-case parameter, which
         * is why the assignment in setFamily_id needs no this. prefix.
         */
        private String Family_id;
        private String person_sex;
        private String person_nation;
        private String person_birthe;
        private String person_age;
        private String person_idcard;
        private String person_sign_team;
        private String person_sign_doctor;
        private String person_phone;
        private String person_address;

        public String getPerson_name() {
            return person_name == null ? "" : person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getFamily_id() {
            return Family_id == null ? "" : Family_id;
        }

        public void setFamily_id(String family_id) {
            // Writes the field Family_id. If the parameter were renamed Family_id, it would shadow
            // the field and this line would assign the parameter to itself.
            Family_id = family_id;
        }

        public String getPerson_sex() {
            return person_sex == null ? "" : person_sex;
        }

        public void setPerson_sex(String person_sex) {
            this.person_sex = person_sex;
        }

        public String getPerson_nation() {
            return person_nation == null ? "" : person_nation;
        }

        public void setPerson_nation(String person_nation) {
            this.person_nation = person_nation;
        }

        public String getPerson_birthe() {
            return person_birthe == null ? "" : person_birthe;
        }

        public void setPerson_birthe(String person_birthe) {
            this.person_birthe = person_birthe;
        }

        public String getPerson_age() {
            return person_age == null ? "" : person_age;
        }

        public void setPerson_age(String person_age) {
            this.person_age = person_age;
        }

        public String getPerson_idcard() {
            return person_idcard == null ? "" : person_idcard;
        }

        public void setPerson_idcard(String person_idcard) {
            this.person_idcard = person_idcard;
        }

        public String getPerson_sign_team() {
            return person_sign_team == null ? "" : person_sign_team;
        }

        public void setPerson_sign_team(String person_sign_team) {
            this.person_sign_team = person_sign_team;
        }

        public String getPerson_sign_doctor() {
            return person_sign_doctor == null ? "" : person_sign_doctor;
        }

        public void setPerson_sign_doctor(String person_sign_doctor) {
            this.person_sign_doctor = person_sign_doctor;
        }

        public String getPerson_phone() {
            return person_phone == null ? "" : person_phone;
        }

        public void setPerson_phone(String person_phone) {
            this.person_phone = person_phone;
        }

        public String getPerson_address() {
            return person_address == null ? "" : person_address;
        }

        public void setPerson_address(String person_address) {
            this.person_address = person_address;
        }
    }

}
