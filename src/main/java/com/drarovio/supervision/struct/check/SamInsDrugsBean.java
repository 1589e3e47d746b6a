/*
 * Holds one record as a mutable container of private fields, each with a getter and setter that
 * pass the value through untouched. The class has no logic of its own: there is no validation,
 * parsing or copying, and no declared constructor, so a new object starts with its Strings and
 * Lists null and its four int fields 0. Several ids that are Strings in the sibling cosmetics bean
 * are ints here, so code that moves values between the two classes has to convert them.
 */
package com.drarovio.supervision.struct.check;

import com.drarovio.supervision.struct.AttachInfo;

import java.util.List;

/**
 * Accessor names mirror the underscored field names exactly, for example getSample_generic_name,
 * so any mapping by property name depends on that spelling.
 */
public class SamInsDrugsBean {

    /**
     * A primitive int, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    private int id;
    private String code;
    /**
     * Dates are kept as Strings, with no parsing or format check, and null is returned if the
     * setter was never called.
     */
    private String sample_date;
    private String inspection_unit;
    private String sample_generic_name;
    private String sample_business_name;
    private String sample_manufacturer;
    private String sample_manufacturer_address;
    private String sample_preparation_specifications;
    private String sample_pack_specifications;
    private String sample_batch;
    /**
     * The validity period is free text, so a value is stored and returned exactly as written,
     * whatever its form.
     */
    private String sample_validity_period;
    private String sample_approval_number;
    private String sample_drug_category;
    private String sample_outer_packing;
    /**
     * Temperature and humidity are Strings rather than numbers, so a caller that compares or
     * averages them must parse them first and handle null or non-numeric text.
     */
    private String sample_temperature;
    private String sample_humidity;
    private String sampling_packing;
    /**
     * Also text, so a value like an empty string passes through unchanged and any count has to be
     * parsed by the caller.
     */
    private String sample_quantity;
    private String sample_location;
    /**
     * Unlike the cosmetics bean, the enterprise id here is an int, so it reads 0 until set, and
     * converting from a String id needs explicit parsing.
     */
    private int enterprise_id;
    /**
     * An int with no range check, reading 0 before its setter runs.
     */
    private int enterprise_type;
    private String enterprise_name;
    private String enterprise_license;
    private String sample_enterprise_contact;
    private String sample_enterprise_phone;
    private String sample_enterprise_postcode;
    /**
     * An int here, again unlike the String subbureau_id in the cosmetics bean, so an unset value
     * reads 0 rather than null.
     */
    private int subbureau_id;
    private String subbureau_name;
    private String remark;
    private String siger;
    /**
     * The name is used exactly as spelled, and the accessors follow it: getInspection_unit_siger
     * and setInspection_unit_siger.
     */
    private String inspection_unit_siger;
    private String log_time;
    /**
     * Null until the setter runs, and it then holds the caller's own List instance.
     */
    private List<CheckManagerInfo> sampling_inspection_manager_beans;
    private List<AttachInfo> sampling_inspection_attachment_beans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSample_date() {
        return sample_date;
    }

    public void setSample_date(String sample_date) {
        this.sample_date = sample_date;
    }

    public String getInspection_unit() {
        return inspection_unit;
    }

    public void setInspection_unit(String inspection_unit) {
        this.inspection_unit = inspection_unit;
    }

    public String getSample_generic_name() {
        return sample_generic_name;
    }

    public void setSample_generic_name(String sample_generic_name) {
        this.sample_generic_name = sample_generic_name;
    }

    public String getSample_business_name() {
        return sample_business_name;
    }

    public void setSample_business_name(String sample_business_name) {
        this.sample_business_name = sample_business_name;
    }

    public String getSample_manufacturer() {
        return sample_manufacturer;
    }

    public void setSample_manufacturer(String sample_manufacturer) {
        this.sample_manufacturer = sample_manufacturer;
    }

    public String getSample_manufacturer_address() {
        return sample_manufacturer_address;
    }

    public void setSample_manufacturer_address(String sample_manufacturer_address) {
        this.sample_manufacturer_address = sample_manufacturer_address;
    }

    public String getSample_preparation_specifications() {
        return sample_preparation_specifications;
    }

    public void setSample_preparation_specifications(String sample_preparation_specifications) {
        this.sample_preparation_specifications = sample_preparation_specifications;
    }

    public String getSample_pack_specifications() {
        return sample_pack_specifications;
    }

    public void setSample_pack_specifications(String sample_pack_specifications) {
        this.sample_pack_specifications = sample_pack_specifications;
    }

    public String getSample_batch() {
        return sample_batch;
    }

    public void setSample_batch(String sample_batch) {
        this.sample_batch = sample_batch;
    }

    public String getSample_validity_period() {
        return sample_validity_period;
    }

    public void setSample_validity_period(String sample_validity_period) {
        this.sample_validity_period = sample_validity_period;
    }

    public String getSample_approval_number() {
        return sample_approval_number;
    }

    public void setSample_approval_number(String sample_approval_number) {
        this.sample_approval_number = sample_approval_number;
    }

    public String getSample_drug_category() {
        return sample_drug_category;
    }

    public void setSample_drug_category(String sample_drug_category) {
        this.sample_drug_category = sample_drug_category;
    }

    public String getSample_outer_packing() {
        return sample_outer_packing;
    }

    public void setSample_outer_packing(String sample_outer_packing) {
        this.sample_outer_packing = sample_outer_packing;
    }

    public String getSample_temperature() {
        return sample_temperature;
    }

    public void setSample_temperature(String sample_temperature) {
        this.sample_temperature = sample_temperature;
    }

    public String getSample_humidity() {
        return sample_humidity;
    }

    public void setSample_humidity(String sample_humidity) {
        this.sample_humidity = sample_humidity;
    }

    public String getSampling_packing() {
        return sampling_packing;
    }

    public void setSampling_packing(String sampling_packing) {
        this.sampling_packing = sampling_packing;
    }

    public String getSample_quantity() {
        return sample_quantity;
    }

    public void setSample_quantity(String sample_quantity) {
        this.sample_quantity = sample_quantity;
    }

    public String getSample_location() {
        return sample_location;
    }

    public void setSample_location(String sample_location) {
        this.sample_location = sample_location;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    /**
     * Returns 0 for an object whose type was never set.
     */
    public int getEnterprise_type() {
        return enterprise_type;
    }

    public void setEnterprise_type(int enterprise_type) {
        this.enterprise_type = enterprise_type;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getEnterprise_license() {
        return enterprise_license;
    }

    public void setEnterprise_license(String enterprise_license) {
        this.enterprise_license = enterprise_license;
    }

    public String getSample_enterprise_contact() {
        return sample_enterprise_contact;
    }

    public void setSample_enterprise_contact(String sample_enterprise_contact) {
        this.sample_enterprise_contact = sample_enterprise_contact;
    }

    public String getSample_enterprise_phone() {
        return sample_enterprise_phone;
    }

    public void setSample_enterprise_phone(String sample_enterprise_phone) {
        this.sample_enterprise_phone = sample_enterprise_phone;
    }

    public String getSample_enterprise_postcode() {
        return sample_enterprise_postcode;
    }

    public void setSample_enterprise_postcode(String sample_enterprise_postcode) {
        this.sample_enterprise_postcode = sample_enterprise_postcode;
    }

    /**
     * Returns 0 when no sub-bureau id was set.
     */
    public int getSubbureau_id() {
        return subbureau_id;
    }

    public void setSubbureau_id(int subbureau_id) {
        this.subbureau_id = subbureau_id;
    }

    public String getSubbureau_name() {
        return subbureau_name;
    }

    public void setSubbureau_name(String subbureau_name) {
        this.subbureau_name = subbureau_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSiger() {
        return siger;
    }

    public void setSiger(String siger) {
        this.siger = siger;
    }

    public String getInspection_unit_siger() {
        return inspection_unit_siger;
    }

    public void setInspection_unit_siger(String inspection_unit_siger) {
        this.inspection_unit_siger = inspection_unit_siger;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public List<CheckManagerInfo> getSampling_inspection_manager_beans() {
        return sampling_inspection_manager_beans;
    }

    /**
     * Keeps the reference passed in without copying it, so changes to that list, before or after
     * the call, show through the getter; passing null clears the field.
     */
    public void setSampling_inspection_manager_beans(List<CheckManagerInfo> sampling_inspection_manager_beans) {
        this.sampling_inspection_manager_beans = sampling_inspection_manager_beans;
    }

    public List<AttachInfo> getSampling_inspection_attachment_beans() {
        return sampling_inspection_attachment_beans;
    }

    /**
     * Same rules as the manager list: the given reference is kept as is, and passing null empties
     * the field.
     */
    public void setSampling_inspection_attachment_beans(List<AttachInfo> sampling_inspection_attachment_beans) {
        this.sampling_inspection_attachment_beans = sampling_inspection_attachment_beans;
    }
}
