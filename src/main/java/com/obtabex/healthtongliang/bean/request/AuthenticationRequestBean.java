/*
 * Builds an authentication request from identity-card data plus two parallel address groups. The
 * plain fields come first, then outpatient_record_id, then the household_ fields. Every value is
 * set at once through a single 23-argument constructor, and the setters can change single fields
 * afterward. Unlike the beans that fall back to "", each getter here returns the stored value
 * unchanged, so a null passed to the constructor reads back as null.
 */
package com.obtabex.healthtongliang.bean.request;

public class AuthenticationRequestBean extends BaseRequestBean {
    /**
     * Every field is a String, including dates and ids, so their format is whatever the caller
     * passes in.
     */
    private String id_card_guid;
    private String name;
    private String gender;
    private String famous_family;
    private String date_of_birth;
    private String id_card;
    private String issuing_authority;
    private String effective_date;
    /**
     * The six fields from province to detai_address form one address chain, and the household_
     * fields repeat the same six levels in the same order.
     */
    private String province;
    private String city;
    private String district;
    private String township;
    private String neigh;
    private String address;
    /**
     * The accessors keep this spelling, getDetai_address and setDetai_address, and the household_
     * field does too, so any rename has to cover all of them.
     */
    private String detai_address;
    /**
     * This field sits between the two address groups, in both the field order and the
     * constructor's parameter order.
     */
    private String outpatient_record_id;
    private String household_province;
    private String household_city;
    private String household_district;
    private String household_township;
    private String household_neigh;
    private String household_address;
    private String household_detai_address;

    /**
     * The only constructor declared here, so Java generates no no-argument constructor for this
     * class. It implicitly calls BaseRequestBean's no-argument constructor first. All 23
     * parameters are Strings, so passing two of them in the wrong order still compiles and
     * silently puts data in the wrong fields. For example, swapping city and district gives no
     * error. Keep call sites in the exact parameter order, and add any new field to both the
     * parameter list and the assignments.
     */
    public AuthenticationRequestBean(String id_card_guid, String name, String gender,
                                     String famous_family, String date_of_birth,
                                     String id_card, String issuing_authority,
                                     String effective_date, String province, String city, String district,
                                     String township, String neigh, String address, String detai_address,
                                     String outpatient_record_id, String household_province, String household_city,
                                     String household_district, String household_township,
                                     String household_neigh, String household_address, String household_detai_address) {
        // Each assignment copies one parameter into the field of the same name, and no value is
        // checked or changed.
        this.id_card_guid = id_card_guid;
        this.name = name;
        this.gender = gender;
        this.famous_family = famous_family;
        this.date_of_birth = date_of_birth;
        this.id_card = id_card;
        this.issuing_authority = issuing_authority;
        this.effective_date = effective_date;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.neigh = neigh;
        this.address = address;
        this.detai_address = detai_address;
        // This assignment marks where the plain address group ends and the household_ group
        // begins.
        this.outpatient_record_id = outpatient_record_id;
        this.household_province = household_province;
        this.household_city = household_city;
        this.household_district = household_district;
        this.household_township = household_township;
        this.household_neigh = household_neigh;
        this.household_address = household_address;
        this.household_detai_address = household_detai_address;
    }

    /**
     * Returns the field as stored, possibly null. No getter in this class applies the "" fallback.
     */
    public String getId_card_guid() {
        return id_card_guid;
    }

    public void setId_card_guid(String id_card_guid) {
        this.id_card_guid = id_card_guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFamous_family() {
        return famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getIssuing_authority() {
        return issuing_authority;
    }

    public void setIssuing_authority(String issuing_authority) {
        this.issuing_authority = issuing_authority;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getNeigh() {
        return neigh;
    }

    public void setNeigh(String neigh) {
        this.neigh = neigh;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetai_address() {
        return detai_address;
    }

    public void setDetai_address(String detai_address) {
        this.detai_address = detai_address;
    }

    public String getOutpatient_record_id() {
        return outpatient_record_id;
    }

    public void setOutpatient_record_id(String outpatient_record_id) {
        this.outpatient_record_id = outpatient_record_id;
    }

    public String getHousehold_province() {
        return household_province;
    }

    public void setHousehold_province(String household_province) {
        this.household_province = household_province;
    }

    public String getHousehold_city() {
        return household_city;
    }

    public void setHousehold_city(String household_city) {
        this.household_city = household_city;
    }

    public String getHousehold_district() {
        return household_district;
    }

    public void setHousehold_district(String household_district) {
        this.household_district = household_district;
    }

    public String getHousehold_township() {
        return household_township;
    }

    public void setHousehold_township(String household_township) {
        this.household_township = household_township;
    }

    public String getHousehold_neigh() {
        return household_neigh;
    }

    public void setHousehold_neigh(String household_neigh) {
        this.household_neigh = household_neigh;
    }

    public String getHousehold_address() {
        return household_address;
    }

    public void setHousehold_address(String household_address) {
        this.household_address = household_address;
    }

    public String getHousehold_detai_address() {
        return household_detai_address;
    }

    public void setHousehold_detai_address(String household_detai_address) {
        this.household_detai_address = household_detai_address;
    }
}
