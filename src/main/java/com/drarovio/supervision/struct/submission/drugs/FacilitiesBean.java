/*
 * Holds one equipment record on top of BaseDrugAttachmentResp, with only a name, an amount and its
 * unit, and a remark. Unlike the curing and recall records it has no type field, so code that
 * reads type from every drug record cannot treat this one the same way.
 */
package com.drarovio.supervision.struct.submission.drugs;

/**
 * A facilities and equipment (设施设备) ledger record of a drug enterprise.
 */
public class FacilitiesBean extends BaseDrugAttachmentResp {

    private String enterprise_name;
    private String target_time;
    private String name;
    /**
     * amount is text, so a value such as 2 arrives as the string "2", not the number.
     */
    private String amount;
    private String unit;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
