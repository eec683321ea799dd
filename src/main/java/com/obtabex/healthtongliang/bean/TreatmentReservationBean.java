/*
 * Groups what one doctor-service screen needs: a doctor's details, that doctor's work plan, a list
 * of packages, one address and one family member. Only the doctor details type is declared here.
 * The package, address and member types are nested classes of other beans, reused so this class
 * holds exactly those objects. Every getter on the outer class returns the stored reference
 * unchanged, so each can be null. The string getters of DoctorInfoBean return "" instead.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.List;

public class TreatmentReservationBean {//签约医生健康服务
    /**
     * The outer class does not implement Serializable, but this nested type does, so the doctor
     * details can be serialized on their own without the rest of the bean.
     */
    private DoctorInfoBean doctor_info;
    private List<DoctorWorkPlanBean> work_plan;//医生排班计划列表{type 1早、2中、3下}

    /**
     * The list holds elements of OrgAllPackageBean's nested type, so any change to that class
     * changes what this list holds.
     */
    private List<OrgAllPackageBean.PackagesBean> packages;//签约套餐列表
    private AddressBean.MyaddressBean address;
    private FamilyBean.RowDataBean member;

    /**
     * Returns null when no address has been set. Callers must check for null before they read any
     * fields from it.
     */
    public AddressBean.MyaddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean.MyaddressBean address) {
        this.address = address;
    }

    public List<OrgAllPackageBean.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        this.packages = packages;
    }


    public DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    /**
     * The member is stored as FamilyBean.RowDataBean, and the reference is returned unchanged,
     * possibly null.
     */
    public FamilyBean.RowDataBean getMember() {
        return member;
    }

    public void setMember(FamilyBean.RowDataBean member) {
        this.member = member;
    }

    public List<DoctorWorkPlanBean> getWork_plan() {
        return work_plan;
    }

    public void setWork_plan(List<DoctorWorkPlanBean> work_plan) {
        this.work_plan = work_plan;
    }

    /**
     * Implements Serializable by itself, apart from the enclosing class, and every field is a
     * String.
     */
    public static class DoctorInfoBean implements Serializable {

        private String doctor_id;
        private String doctor_mobile;
        private String doctor_name;
        private String doctor_org;
        private String doctor_org_address;//医生所在机构地址
        private String doctor_org_id;
        private String doctor_photo;
        private String doctor_role;
        private String team_id;

        public String getDoctor_id() {
            // Each getter in this class maps a null field to "", so the doctor details never
            // return null strings, even when the surrounding response left them out.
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

        public String getDoctor_photo() {
            return doctor_photo == null ? "" : doctor_photo;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        public String getDoctor_mobile() {
            return doctor_mobile == null ? "" : doctor_mobile;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        public String getDoctor_org() {
            return doctor_org == null ? "" : doctor_org;
        }

        public void setDoctor_org(String doctor_org) {
            this.doctor_org = doctor_org;
        }

        public String getDoctor_org_id() {
            return doctor_org_id == null ? "" : doctor_org_id;
        }

        public void setDoctor_org_id(String doctor_org_id) {
            this.doctor_org_id = doctor_org_id;
        }

        public String getDoctor_role() {
            return doctor_role == null ? "" : doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getDoctor_org_address() {
            // Follows the same null-to-"" rule as the other getters, even though this field was
            // declared in the middle of the list but its accessors come last.
            return doctor_org_address == null ? "" : doctor_org_address;
        }

        public void setDoctor_org_address(String doctor_org_address) {
            this.doctor_org_address = doctor_org_address;
        }
    }

}
