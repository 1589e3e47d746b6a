/*
 * Holds one sampled item's record in the same bean style as the history record, with private
 * fields each read and written only through a plain get/set pair. Values pass through unchanged:
 * setters store what they are given and getters return it, with no parsing, validation or derived
 * fields. Dates and quantities are text, the ids and enterprise_type are int, and the inspectors
 * and attachments are two lists. The class extends nothing, so it declares its own copies of
 * fields that the history bean also has, and a change to one class does not carry over to the
 * other.
 */
package com.drarovio.supervision.struct.check;

import com.drarovio.supervision.struct.AttachInfo;

import java.util.List;

/**
 * 类描述：仪器设备
 */

public class SamInsInstrumentBean {

    /**
     * id : 13
     * code : 123450
     * sample_date : 生产日期
     * sample_production_date : 生产日期
     * sample_name : 样品名
     * sample_batch : 样品批号
     * sample_factory_number : 样品出厂编号
     * sample_specifications : sample_specifications
     * sample_model : sample_model  modelid
     * sample_registration_certificate : sample_registration_certificate
     * sample_manufacturer : sample_manufacturer
     * sample_purchase_quantity : sample_purchase_quantity
     * sample_usage_quantity : sample_usage_quantity
     * sample_quantity : sample_quantity
     * sample_inventory_quantity : sample_inventory_quantity
     * sample_location : sample_location
     * enterprise_id : 1
     * enterprise_name : 被抽检生产单位名称
     * enterprise_type : 经营性质
     * enterprise_address : 被抽检生产单位地址
     * enterprise_license : 被抽检企业营业执照号
     * sample_enterprise_nature : 被抽检企业性质
     * sample_enterprise_postcode : 被抽检企业邮政编码
     * subbureau_id : 4
     * subbureau_name : 分局名称
     * subbureau_phone : 被抽检生产单位联系电话
     * subbureau_postcode : 被抽检企业邮政编码
     * subbureau_address : 被抽检生产单位地址
     * remark : 备注
     * siger : 签名
     * log_time : 2011-11-10 08:00:00
     * sampling_inspection_manager_beans : [{"sampling_inspection_task_id":2,"user_id":23,"type":1,"ssm_code":"SSM121","created_by":124,"created_at":"2015-01-01 00:00:00","deleted_at":"2015-01-01 00:00:00","updated_at":"2015-01-01 00:00:00"}]
     * sampling_inspection_attachment_beans : [{}]
     */

    private int id;
    /**
     * Text code, never parsed or range-checked; leading zeros are preserved.
     */
    private String code;
    /**
     * sample_date and sample_production_date are two separate fields; setting one never fills or
     * changes the other, so both must be set if both are read.
     */
    private String sample_date;
    private String sample_production_date;
    private String sample_name;
    private String sample_batch;
    private String sample_factory_number;
    private String sample_specifications;
    private String sample_model;
    private String sample_registration_certificate;
    private String sample_manufacturer;
    /**
     * The four quantity fields are independent Strings: setting purchase to 10 and usage to 3
     * leaves inventory as whatever it was before, not 7, since nothing here computes one from the
     * others.
     */
    private String sample_purchase_quantity;
    private String sample_usage_quantity;
    private String sample_quantity;
    private String sample_inventory_quantity;
    private String sample_location;
    /**
     * Primitive ids and enterprise_type read as 0 when never set, so a missing value and a real 0
     * look the same.
     */
    private int enterprise_id;
    private int enterprise_type;
    private String enterprise_name;
    private String enterprise_address;
    private String enterprise_license;
    private String sample_enterprise_nature;
    /**
     * Separate from subbureau_postcode; nothing copies one postcode into the other.
     */
    private String sample_enterprise_postcode;
    private int subbureau_id;
    private String subbureau_name;
    private String subbureau_phone;
    private String subbureau_postcode;
    private String subbureau_address;
    private String remark;
    private String siger;
    /**
     * Timestamp kept as raw text in the sample's form, e.g. 2011-11-10 08:00:00, and never filled
     * in automatically.
     */
    private String log_time;
    /**
     * Both lists hold whatever reference was set and stay null until then; the bean never creates
     * an empty list.
     */
    private List<CheckManagerInfo> sampling_inspection_manager_beans;
    private List<AttachInfo> sampling_inspection_attachment_beans;


    /**
     * Getters in this class return fields directly, and setters overwrite them, so the last value
     * set is the one read back.
     */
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

    public String getSample_production_date() {
        return sample_production_date;
    }

    public void setSample_production_date(String sample_production_date) {
        this.sample_production_date = sample_production_date;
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

    public String getSample_factory_number() {
        return sample_factory_number;
    }

    public void setSample_factory_number(String sample_factory_number) {
        this.sample_factory_number = sample_factory_number;
    }

    public String getSample_specifications() {
        return sample_specifications;
    }

    public void setSample_specifications(String sample_specifications) {
        this.sample_specifications = sample_specifications;
    }

    public String getSample_model() {
        return sample_model;
    }

    public void setSample_model(String sample_model) {
        this.sample_model = sample_model;
    }

    public String getSample_registration_certificate() {
        return sample_registration_certificate;
    }

    public void setSample_registration_certificate(String sample_registration_certificate) {
        this.sample_registration_certificate = sample_registration_certificate;
    }

    public String getSample_manufacturer() {
        return sample_manufacturer;
    }

    public void setSample_manufacturer(String sample_manufacturer) {
        this.sample_manufacturer = sample_manufacturer;
    }

    public String getSample_purchase_quantity() {
        return sample_purchase_quantity;
    }

    public void setSample_purchase_quantity(String sample_purchase_quantity) {
        this.sample_purchase_quantity = sample_purchase_quantity;
    }

    public String getSample_usage_quantity() {
        return sample_usage_quantity;
    }

    public void setSample_usage_quantity(String sample_usage_quantity) {
        this.sample_usage_quantity = sample_usage_quantity;
    }

    public String getSample_quantity() {
        return sample_quantity;
    }

    public void setSample_quantity(String sample_quantity) {
        this.sample_quantity = sample_quantity;
    }

    public String getSample_inventory_quantity() {
        return sample_inventory_quantity;
    }

    /**
     * Overwrites only this field; inventory is never derived from the purchase or usage counts.
     */
    public void setSample_inventory_quantity(String sample_inventory_quantity) {
        this.sample_inventory_quantity = sample_inventory_quantity;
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

    public String getEnterprise_address() {
        return enterprise_address;
    }

    public void setEnterprise_address(String enterprise_address) {
        this.enterprise_address = enterprise_address;
    }

    public String getEnterprise_license() {
        return enterprise_license;
    }

    public void setEnterprise_license(String enterprise_license) {
        this.enterprise_license = enterprise_license;
    }

    public String getSample_enterprise_nature() {
        return sample_enterprise_nature;
    }

    public void setSample_enterprise_nature(String sample_enterprise_nature) {
        this.sample_enterprise_nature = sample_enterprise_nature;
    }

    public String getSample_enterprise_postcode() {
        return sample_enterprise_postcode;
    }

    public void setSample_enterprise_postcode(String sample_enterprise_postcode) {
        this.sample_enterprise_postcode = sample_enterprise_postcode;
    }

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

    public String getSubbureau_phone() {
        return subbureau_phone;
    }

    public void setSubbureau_phone(String subbureau_phone) {
        this.subbureau_phone = subbureau_phone;
    }

    public String getSubbureau_postcode() {
        return subbureau_postcode;
    }

    public void setSubbureau_postcode(String subbureau_postcode) {
        this.subbureau_postcode = subbureau_postcode;
    }

    public String getSubbureau_address() {
        return subbureau_address;
    }

    public void setSubbureau_address(String subbureau_address) {
        this.subbureau_address = subbureau_address;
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

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it reach this bean;
     * returns null if never set.
     */
    public List<CheckManagerInfo> getSampling_inspection_manager_beans() {
        return sampling_inspection_manager_beans;
    }

    /**
     * Keeps the caller's reference as given, null included, so edits to that list later show
     * through this bean.
     */
    public void setSampling_inspection_manager_beans(List<CheckManagerInfo> sampling_inspection_manager_beans) {
        this.sampling_inspection_manager_beans = sampling_inspection_manager_beans;
    }

    public List<AttachInfo> getSampling_inspection_attachment_beans() {
        return sampling_inspection_attachment_beans;
    }

    /**
     * Replaces the whole attachment list reference; no items are merged, copied or checked.
     */
    public void setSampling_inspection_attachment_beans(List<AttachInfo> sampling_inspection_attachment_beans) {
        this.sampling_inspection_attachment_beans = sampling_inspection_attachment_beans;
    }


}
