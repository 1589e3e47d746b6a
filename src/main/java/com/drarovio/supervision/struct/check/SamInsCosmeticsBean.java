/*
 * Holds one record as a mutable container of private fields, each paired with a getter that
 * returns the stored value and a setter that replaces it, with no other logic. Nothing is checked,
 * parsed or converted in either direction, so any format rule for the text fields must be kept by
 * the code that fills the object. The class declares no constructor, so Java supplies a public
 * no-argument one: an object starts with every String and List field null and both int fields 0
 * until setters run. The calls may come in any order, and later calls overwrite earlier ones.
 */
package com.drarovio.supervision.struct.check;

import com.drarovio.supervision.struct.AttachInfo;

import java.util.List;

/**
 * The field names keep their underscores and map one to one onto accessor names such as
 * getSample_name and setSample_name. Any code that reaches these values through JavaBean-style
 * property names depends on that exact spelling, so renaming a field together with its accessors
 * changes the property name it exposes.
 */
public class SamInsCosmeticsBean {

    /**
     * Held as free text, with no format or uniqueness check here; a null or empty value passes
     * through both accessors unchanged.
     */
    private String code;
    private String task_source;
    private String sample_category;
    private String sample_name;
    private String sample_batch;
    /**
     * The production and expiration dates are plain Strings, not date types, so no parsing or
     * range check happens here. A value such as an unparseable string is stored and returned
     * exactly as set.
     */
    private String sample_production_date;
    private String sample_expiration_date;
    private String sample_approval_number;
    /**
     * The name is used exactly as spelled, and the getter and setter follow that spelling, so
     * callers must use getSample_quantit and setSample_quantit.
     */
    private String sample_quantit;
    private String sample_pack_specifications;
    private String sample_packaging_class;
    private String sample_producing_area;
    private String sample_storage_condition;
    /**
     * This quantity is also a String, so any arithmetic on it needs parsing by the caller, which
     * must also handle null or non-numeric text.
     */
    private String sample_purchase_quantity;
    private String producer_name;
    private String producer_address;
    private String production_license;
    private String production_postcode;
    private String producer_phone;
    private String commissioned_producer_name;
    private String commissioned_producer_address;
    /**
     * Stored as a String in this class, while the enterprise_type field below is an int. Code that
     * moves an enterprise identifier between this object and an int-typed field must convert it
     * and deal with null or non-numeric text.
     */
    private String enterprise_id;
    private String enterprise_name;
    private String enterprise_license;
    private String sample_enterprise_area;
    private String sample_enterprise_contact;
    private String sample_enterprise_phone;
    private String sample_enterprise_fax;
    private String sample_enterprise_postcode;
    private String sample_location;
    /**
     * Also a String, so an unset value reads back as null rather than 0.
     */
    private String subbureau_id;
    private String subbureau_name;
    private String subbureau_address;
    private String subbureau_postcode;
    private String subbureau_contact;
    private String subbureau_phone;
    private String subbureau_fax;
    private String remark;
    private String handover;
    private String siger;
    private String receiver;
    /**
     * As a primitive int this reads 0 until setId is called, so a freshly built object cannot tell
     * an unset id apart from an id that really is 0.
     */
    private int id;
    /**
     * A String like the other time fields, returned exactly as it was set.
     */
    private String log_time;
    /**
     * Holds whatever List instance the setter receives and is null until then, so callers that
     * iterate over it must guard against null.
     */
    private List<CheckManagerInfo> sampling_inspection_manager_beans;
    /**
     * Same rules as the manager list above: null until set, and the instance passed in is the one
     * kept.
     */
    private List<AttachInfo> sampling_inspection_attachment_beans;
    private String enterprise_address;
    private String enterprise_corporation;
    /**
     * A primitive int, so it reads 0 before setEnterprise_type is called, and no range of allowed
     * values is checked.
     */
    private int enterprise_type; //单位类型


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTask_source() {
        return task_source;
    }

    public void setTask_source(String task_source) {
        this.task_source = task_source;
    }

    public String getSample_category() {
        return sample_category;
    }

    public void setSample_category(String sample_category) {
        this.sample_category = sample_category;
    }

    public String getSample_name() {
        return sample_name;
    }

    public void setSample_name(String sample_name) {
        this.sample_name = sample_name;
    }

    public String getSample_batch() {
        return sample_batch;
    }

    public void setSample_batch(String sample_batch) {
        this.sample_batch = sample_batch;
    }

    public String getSample_production_date() {
        return sample_production_date;
    }

    public void setSample_production_date(String sample_production_date) {
        this.sample_production_date = sample_production_date;
    }

    public String getSample_expiration_date() {
        return sample_expiration_date;
    }

    public void setSample_expiration_date(String sample_expiration_date) {
        this.sample_expiration_date = sample_expiration_date;
    }

    public String getSample_approval_number() {
        return sample_approval_number;
    }

    public void setSample_approval_number(String sample_approval_number) {
        this.sample_approval_number = sample_approval_number;
    }

    public String getSample_quantit() {
        return sample_quantit;
    }

    public void setSample_quantit(String sample_quantit) {
        this.sample_quantit = sample_quantit;
    }

    public String getSample_pack_specifications() {
        return sample_pack_specifications;
    }

    public void setSample_pack_specifications(String sample_pack_specifications) {
        this.sample_pack_specifications = sample_pack_specifications;
    }

    public String getSample_packaging_class() {
        return sample_packaging_class;
    }

    public void setSample_packaging_class(String sample_packaging_class) {
        this.sample_packaging_class = sample_packaging_class;
    }

    public String getSample_producing_area() {
        return sample_producing_area;
    }

    public void setSample_producing_area(String sample_producing_area) {
        this.sample_producing_area = sample_producing_area;
    }

    public String getSample_storage_condition() {
        return sample_storage_condition;
    }

    public void setSample_storage_condition(String sample_storage_condition) {
        this.sample_storage_condition = sample_storage_condition;
    }

    public String getSample_purchase_quantity() {
        return sample_purchase_quantity;
    }

    public void setSample_purchase_quantity(String sample_purchase_quantity) {
        this.sample_purchase_quantity = sample_purchase_quantity;
    }

    public String getProducer_name() {
        return producer_name;
    }

    public void setProducer_name(String producer_name) {
        this.producer_name = producer_name;
    }

    public String getProducer_address() {
        return producer_address;
    }

    public void setProducer_address(String producer_address) {
        this.producer_address = producer_address;
    }

    public String getProduction_license() {
        return production_license;
    }

    public void setProduction_license(String production_license) {
        this.production_license = production_license;
    }

    public String getProduction_postcode() {
        return production_postcode;
    }

    public void setProduction_postcode(String production_postcode) {
        this.production_postcode = production_postcode;
    }

    public String getProducer_phone() {
        return producer_phone;
    }

    public void setProducer_phone(String producer_phone) {
        this.producer_phone = producer_phone;
    }

    public String getCommissioned_producer_name() {
        return commissioned_producer_name;
    }

    public void setCommissioned_producer_name(String commissioned_producer_name) {
        this.commissioned_producer_name = commissioned_producer_name;
    }

    public String getCommissioned_producer_address() {
        return commissioned_producer_address;
    }

    public void setCommissioned_producer_address(String commissioned_producer_address) {
        this.commissioned_producer_address = commissioned_producer_address;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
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

    public String getSample_enterprise_area() {
        return sample_enterprise_area;
    }

    public void setSample_enterprise_area(String sample_enterprise_area) {
        this.sample_enterprise_area = sample_enterprise_area;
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

    public String getSample_enterprise_fax() {
        return sample_enterprise_fax;
    }

    public void setSample_enterprise_fax(String sample_enterprise_fax) {
        this.sample_enterprise_fax = sample_enterprise_fax;
    }

    public String getSample_enterprise_postcode() {
        return sample_enterprise_postcode;
    }

    public void setSample_enterprise_postcode(String sample_enterprise_postcode) {
        this.sample_enterprise_postcode = sample_enterprise_postcode;
    }

    public String getSample_location() {
        return sample_location;
    }

    public void setSample_location(String sample_location) {
        this.sample_location = sample_location;
    }

    public String getSubbureau_id() {
        return subbureau_id;
    }

    public void setSubbureau_id(String subbureau_id) {
        this.subbureau_id = subbureau_id;
    }

    public String getSubbureau_name() {
        return subbureau_name;
    }

    public void setSubbureau_name(String subbureau_name) {
        this.subbureau_name = subbureau_name;
    }

    public String getSubbureau_address() {
        return subbureau_address;
    }

    public void setSubbureau_address(String subbureau_address) {
        this.subbureau_address = subbureau_address;
    }

    public String getSubbureau_postcode() {
        return subbureau_postcode;
    }

    public void setSubbureau_postcode(String subbureau_postcode) {
        this.subbureau_postcode = subbureau_postcode;
    }

    public String getSubbureau_contact() {
        return subbureau_contact;
    }

    public void setSubbureau_contact(String subbureau_contact) {
        this.subbureau_contact = subbureau_contact;
    }

    public String getSubbureau_phone() {
        return subbureau_phone;
    }

    public void setSubbureau_phone(String subbureau_phone) {
        this.subbureau_phone = subbureau_phone;
    }

    public String getSubbureau_fax() {
        return subbureau_fax;
    }

    public void setSubbureau_fax(String subbureau_fax) {
        this.subbureau_fax = subbureau_fax;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHandover() {
        return handover;
    }

    public void setHandover(String handover) {
        this.handover = handover;
    }

    public String getSiger() {
        return siger;
    }

    public void setSiger(String siger) {
        this.siger = siger;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * Returns the primitive id, which is 0 for an object whose setter was never called.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    /**
     * Returns the stored List reference itself, so adding or removing elements through the result
     * changes what this object holds.
     */
    public List<CheckManagerInfo> getSampling_inspection_manager_beans() {
        return sampling_inspection_manager_beans;
    }

    /**
     * Assigns the caller's List reference with no copy and no null check, so later changes the
     * caller makes to that list are seen here too; passing null clears the field.
     */
    public void setSampling_inspection_manager_beans(List<CheckManagerInfo> sampling_inspection_manager_beans) {
        this.sampling_inspection_manager_beans = sampling_inspection_manager_beans;
    }

    public List<AttachInfo> getSampling_inspection_attachment_beans() {
        return sampling_inspection_attachment_beans;
    }

    /**
     * Same as the manager list setter: the reference is kept as given, and passing null clears it.
     */
    public void setSampling_inspection_attachment_beans(List<AttachInfo> sampling_inspection_attachment_beans) {
        this.sampling_inspection_attachment_beans = sampling_inspection_attachment_beans;
    }

    public String getEnterprise_address() {
        return enterprise_address;
    }

    public void setEnterprise_address(String enterprise_address) {
        this.enterprise_address = enterprise_address;
    }

    public String getEnterprise_corporation() {
        return enterprise_corporation;
    }

    public void setEnterprise_corporation(String enterprise_corporation) {
        this.enterprise_corporation = enterprise_corporation;
    }

    /**
     * Returns 0 when the type was never set.
     */
    public int getEnterprise_type() {
        return enterprise_type;
    }

    /**
     * Any int is accepted, including negative values, because nothing limits the range.
     */
    public void setEnterprise_type(int enterprise_type) {
        this.enterprise_type = enterprise_type;
    }
}
