/*
 * Holds one near-expiry record as flat String fields. Unlike the curing, recall and facilities
 * records, it extends no base class. It therefore carries no fields beyond those declared here and
 * cannot be handled through a BaseDrugAttachmentResp reference.
 */
package com.drarovio.supervision.struct.submission.drugs;

/**
 * A near-expiry drug (近效期催销) ledger record.
 */
public class PromptSaleBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    private String name;
    /**
     * dosage_form and supplier do not appear in DrugCuringBean or DrugRecallBean. The other fields
     * reuse names from DrugCuringBean, so views shared with that record can read them the same
     * way.
     */
    private String dosage_form;
    private String cargo_location;
    private String manufacturer;
    private String batch_number;
    private String approval_number;
    /**
     * amount is text, and unlike the curing record this record has no unit field.
     */
    private String amount;
    private String specification;
    /**
     * expiry_date is a String, so working out how close a drug is to expiry means parsing it into
     * a date first. A null or malformed value fails at that parse, not here.
     */
    private String expiry_date;
    private String supplier;
    private String remark;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getTarget_time() {
        return target_time;
    }

    public void setTarget_time(String target_time) {
        this.target_time = target_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDosage_form() {
        return dosage_form;
    }

    public void setDosage_form(String dosage_form) {
        this.dosage_form = dosage_form;
    }

    public String getCargo_location() {
        return cargo_location;
    }

    public void setCargo_location(String cargo_location) {
        this.cargo_location = cargo_location;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getApproval_number() {
        return approval_number;
    }

    public void setApproval_number(String approval_number) {
        this.approval_number = approval_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
