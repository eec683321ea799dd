/*
 * Groups a community hospital's data: one hospital info object plus lists of team doctors, service
 * packages and community dynamics. The top-level getters return exactly what was set, so any of
 * them can be null. Each nested type turns null strings into "" in its getters. The dynamic list
 * reuses HomeDataBean's item type, shared with CommunityDynamicsDetailsBean.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class CommunityHospitalBean {

    /**
     * This field and the three lists below keep capitalized names, and their getters and setters
     * are named after them. The setters that take a differently cased parameter assign without
     * this.
     */
    private HospitalBean HospitalInf;
    private List<DoctorBean> TeamDoctor;
    /**
     * Null when unset. Callers that bind it to a list should check for null first.
     */
    private List<ServiceBean> OrgServicePackage;
    /**
     * This setter's parameter has the same name as the field, so this. is needed here. Without it,
     * the assignment would only overwrite the parameter.
     */
    private List<HomeDataBean.CommDynaBean> CommDyna;

    public HospitalBean getHospitalInf() {
        return HospitalInf;
    }

    public void setHospitalInf(HospitalBean hospitalInf) {
        HospitalInf = hospitalInf;
    }

    public List<DoctorBean> getTeamDoctor() {
        return TeamDoctor;
    }

    public void setTeamDoctor(List<DoctorBean> teamDoctor) {
        TeamDoctor = teamDoctor;
    }

    public List<ServiceBean> getOrgServicePackage() {
        return OrgServicePackage;
    }

    public void setOrgServicePackage(List<ServiceBean> orgServicePackage) {
        OrgServicePackage = orgServicePackage;
    }

    public List<HomeDataBean.CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<HomeDataBean.CommDynaBean> CommDyna) {
        this.CommDyna = CommDyna;
    }

    /**
     * All six fields are strings with null-to-"" getters. The getters are declared in a different
     * order from the fields, which has no effect on behavior.
     */
    public static class HospitalBean {

        private String hospital_name;
        private String hospital_address;
        private String hospital_tel;
        private String ride_route;
        private String hospital_Intro;
        private String hospital_route;

        public String getHospital_name() {
            return hospital_name == null ? "" : hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getHospital_address() {
            return hospital_address == null ? "" : hospital_address;
        }

        public void setHospital_address(String hospital_address) {
            this.hospital_address = hospital_address;
        }

        /**
         * The mixed case in hospital_Intro carries through to the getter and setter names, so the
         * field name must match exactly.
         */
        public String getHospital_Intro() {
            return hospital_Intro == null ? "" : hospital_Intro;
        }

        public void setHospital_Intro(String hospital_Intro) {
            this.hospital_Intro = hospital_Intro;
        }

        public String getHospital_tel() {
            return hospital_tel == null ? "" : hospital_tel;
        }

        public void setHospital_tel(String hospital_tel) {
            this.hospital_tel = hospital_tel;
        }

        public String getRide_route() {
            return ride_route == null ? "" : ride_route;
        }

        public void setRide_route(String ride_route) {
            this.ride_route = ride_route;
        }

        public String getHospital_route() {
            return hospital_route == null ? "" : hospital_route;
        }

        public void setHospital_route(String hospital_route) {
            this.hospital_route = hospital_route;
        }
    }

    /**
     * Ids and the photo are plain strings. An unset photo reads as "", so image loading code
     * receives an empty string rather than null.
     */
    public static class DoctorBean {

        private String row_id;
        private String photo;
        private String member_id;
        private String doctor_site;

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMember_id() {
            return member_id == null ? "" : member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getDoctor_site() {
            return doctor_site == null ? "" : doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }
    }

    /**
     * Price and the free flag are kept as strings. Any arithmetic or comparison must parse them
     * and handle "".
     */
    public static class ServiceBean {

        private String row_id;
        private String service_pack_id;
        private String service_pack_price;
        private String is_free;
        private String service_pack_name;

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getService_pack_id() {
            return service_pack_id == null ? "" : service_pack_id;
        }

        public void setService_pack_id(String service_pack_id) {
            this.service_pack_id = service_pack_id;
        }

        /**
         * An absent price returns "". Parsing it as a number throws NumberFormatException, so
         * check isEmpty first.
         */
        public String getService_pack_price() {
            return service_pack_price == null ? "" : service_pack_price;
        }

        public void setService_pack_price(String service_pack_price) {
            this.service_pack_price = service_pack_price;
        }

        /**
         * is_free is compared as text, not as a boolean. An unset value reads as "", which matches
         * no non-empty value.
         */
        public String getIs_free() {
            return is_free == null ? "" : is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getService_pack_name() {
            return service_pack_name == null ? "" : service_pack_name;
        }

        public void setService_pack_name(String service_pack_name) {
            this.service_pack_name = service_pack_name;
        }
    }
}
