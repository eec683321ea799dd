/*
 * Groups three parts of a signing confirmation: a doctor record, a resident record and a service
 * pack record. Each part is a nested class of string fields, except one double rating. The
 * top-level getters return each part as stored, which may be null. Every String getter inside the
 * parts returns "" for null.
 */
package com.obtabex.healthtongliang.bean;

/**
 * The three part fields start with capitals and are kept as they stand. Their getters return them
 * unchanged, so a part that was never set comes back as null.
 */
public class SignSureBean {

    /**
     * Doctorintr : {"org_id":"","doctor_id":"","doctor_name":"","img":"","doctor_siteid":"","team_id":"","team_name":"","number_sign":"","rated_star_rating":"","org_name":"","doctor_phone":""}
     * ResidentContract : {"person_name":"","person_idcard":"","person_phone":"","person_idcard_type":""}
     * Servicepack : {"Service_Pack_ID":"","Service_Pack_Name":""}
     */

    private DoctorintrBean Doctorintr;
    /**
     * May be null until setResidentContract is called, so check before reading its fields.
     */
    private ResidentContractBean ResidentContract;
    /**
     * May be null until setServicepack is called; the same check applies.
     */
    private ServicepackBean Servicepack;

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

    public ServicepackBean getServicepack() {
        return Servicepack;
    }

    public void setServicepack(ServicepackBean Servicepack) {
        this.Servicepack = Servicepack;
    }

    /**
     * Doctor details. Every field is a String with a null-to-"" getter except rated_star_rating,
     * which is a primitive double.
     */
    public static class DoctorintrBean {
        /**
         * org_id :
         * doctor_id :
         * doctor_name :
         * img :
         * doctor_siteid :
         * team_id :
         * team_name :
         * number_sign :
         * rated_star_rating :
         * org_name :
         * doctor_phone :
         */

        private String org_id;
        private String doctor_id;
        private String doctor_name;
        private String img;
        private String doctor_siteid;
        private String team_id;
        private String team_name;
        /**
         * A string, unlike the rating below, so it must be parsed before arithmetic. Expect ""
         * when absent.
         */
        private String number_sign;
        /**
         * Primitive double, so it reads 0.0 when never set, and that cannot be told apart from an
         * explicit zero rating.
         */
        private double rated_star_rating;
        private String org_name;
        private String doctor_phone;

        /**
         * Returns "" for null, as all String getters in this nested class do.
         */
        public String getDoctor_phone() {
            return doctor_phone == null ? "" : doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getDoctor_siteid() {
            return doctor_siteid == null ? "" : doctor_siteid;
        }

        public void setDoctor_siteid(String doctor_siteid) {
            this.doctor_siteid = doctor_siteid;
        }

        public String getDoctor_id() {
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

        /**
         * Returns the raw double with no fallback, e.g. 4.5 when set and 0.0 when not.
         */
        public double getRated_star_rating() {
            return rated_star_rating;
        }

        public void setRated_star_rating(double rated_star_rating) {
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
    }

    /**
     * Resident details, all held as strings whose getters return "" for null.
     */
    public static class ResidentContractBean {
        /**
         * person_name :
         * person_idcard :
         * person_phone :
         * person_idcard_type :
         */

        private String person_name;
        private String person_idcard;
        private String person_phone;
        /**
         * A string kept apart from person_idcard. Nothing here checks that the two agree or that
         * either is present.
         */
        private String person_idcard_type;

        public String getPerson_name() {
            return person_name == null ? "" : person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getPerson_idcard() {
            return person_idcard == null ? "" : person_idcard;
        }

        public void setPerson_idcard(String person_idcard) {
            this.person_idcard = person_idcard;
        }

        public String getPerson_phone() {
            return person_phone == null ? "" : person_phone;
        }

        public void setPerson_phone(String person_phone) {
            this.person_phone = person_phone;
        }

        public String getPerson_idcard_type() {
            return person_idcard_type == null ? "" : person_idcard_type;
        }

        public void setPerson_idcard_type(String person_idcard_type) {
            this.person_idcard_type = person_idcard_type;
        }
    }

    /**
     * Service pack id and name. Both fields start with capitals and are kept as they stand.
     */
    public static class ServicepackBean {
        /**
         * Service_Pack_ID :
         * Service_Pack_Name :
         */

        private String Service_Pack_ID;
        private String Service_Pack_Name;

        /**
         * Returns "" for null, so an unset pack id comes back as an empty string rather than null.
         */
        public String getService_Pack_ID() {
            return Service_Pack_ID == null ? "" : Service_Pack_ID;
        }

        /**
         * Assigns without "this." because the parameter starts lowercase and so does not shadow
         * the capitalized field.
         */
        public void setService_Pack_ID(String service_Pack_ID) {
            Service_Pack_ID = service_Pack_ID;
        }

        public String getService_Pack_Name() {
            return Service_Pack_Name == null ? "" : Service_Pack_Name;
        }

        public void setService_Pack_Name(String service_Pack_Name) {
            Service_Pack_Name = service_Pack_Name;
        }
    }
}
