/*
 * Holds one recall record as flat String fields on top of BaseDrugAttachmentResp. It shares the
 * header and product fields of the curing record. In place of cargo location, approval number and
 * expiry date, it has the production time and the reason, handling and result of the recall.
 */
package com.drarovio.supervision.struct.submission.drugs;

/**
 * A drug recall (药品召回) ledger record.
 */
public class DrugRecallBean extends BaseDrugAttachmentResp {

    private String enterprise_name;
    private String target_time;
    private String type;
    private String name;
    /**
     * production_time is text, so sorting records by it as strings only works when every value
     * uses one fixed-width format. For example, a value with month 9 written without zero-padding
     * sorts after one with month 10, because the character 9 compares greater than 1.
     */
    private String production_time;
    private String manufacturer;
    private String batch_number;
    /**
     * amount stays as text with unit beside it, so a blank amount stays blank rather than becoming
     * 0.
     */
    private String amount;
    private String unit;
    private String specification;
    private String reason;
    private String handle;
    /**
     * This is a String holding the outcome of the recall, unlike the boolean result of the reply
     * envelopes.
     */
    private String result;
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

    public String getProduction_time() {
        return production_time;
    }

    public void setProduction_time(String production_time) {
        this.production_time = production_time;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
