/*
 * Carries one record of how a substandard drug was disposed of: the enterprise and operator, the
 * drug's name, batch, specification, manufacturer, production and expiry dates, the amount and
 * unit, the reason, and who disposed of it, with what result and when. Each getter and setter
 * passes its field through unchanged, and supporting files come from the list inherited from
 * BaseDrugAttachmentResp. Field and accessor names keep their underscores, so fastjson maps a
 * getter such as getEnterprise_name to the key enterprise_name.
 */
package com.drarovio.supervision.struct.submission.drugs;

/**
 * 藥品不合格处置记录
 */
public class DrugUnqualifiedBean extends BaseDrugAttachmentResp {

    private String enterprise_name;
    /**
     * Plain int, so it reads 0 when the source supplies no value.
     */
    private int enterprise_type_flag;
    /**
     * Like enterprise_type_flag, this defaults to 0 when unset.
     */
    private int id;
    /**
     * Times and dates in this class are kept as text in whatever form was supplied; nothing here
     * parses them or checks that production_time comes before expiry_date.
     */
    private String target_time;
    private String type;
    private String operator_name;
    private String name;
    private String batch;
    private String specification;
    /**
     * Amount is text paired with unit, so no numeric check or conversion happens here.
     */
    private String amount;
    private String unit;
    private String manufacturer;
    private String production_time;
    private String expiry_date;
    /**
     * Held as one string, separate from the inherited attachment list.
     */
    private String inspection_report;
    private String reason;
    private String disposaler;
    private String disposal_result;
    private String disposal_time;
    private String remark;

    /**
     * Getters in this class return fields directly, so unset String fields come back as null,
     * unlike the StringUtil-wrapped _ids getters in ExamTrainingBean.
     */
    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getEnterprise_type_flag() {
        return enterprise_type_flag;
    }

    public void setEnterprise_type_flag(int enterprise_type_flag) {
        this.enterprise_type_flag = enterprise_type_flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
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

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProduction_time() {
        return production_time;
    }

    public void setProduction_time(String production_time) {
        this.production_time = production_time;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getInspection_report() {
        return inspection_report;
    }

    public void setInspection_report(String inspection_report) {
        this.inspection_report = inspection_report;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDisposaler() {
        return disposaler;
    }

    public void setDisposaler(String disposaler) {
        this.disposaler = disposaler;
    }

    public String getDisposal_result() {
        return disposal_result;
    }

    public void setDisposal_result(String disposal_result) {
        this.disposal_result = disposal_result;
    }

    public String getDisposal_time() {
        return disposal_time;
    }

    public void setDisposal_time(String disposal_time) {
        this.disposal_time = disposal_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
