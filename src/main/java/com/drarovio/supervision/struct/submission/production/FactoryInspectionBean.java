/*
 * Carries one factory release inspection report for a produced batch: product name, specification,
 * amount and batch number, production time, the standard applied, the conclusion, attend, report
 * number, sampling and test times, quality level and quantity. Attachments are a plain list of
 * strings rather than the structured entries used by the drug beans. Most getters return fields as
 * stored, while sampling_time, test_time, quality_level and quantity go through
 * StringUtil.getString on the way out. The id field is declared below its accessors but is an
 * ordinary int field like the rest.
 */
package com.drarovio.supervision.struct.submission.production;

import com.drarovio.supervision.common.utils.StringUtil;

import java.util.ArrayList;

/**
 * 出厂检验报告
 */
public class FactoryInspectionBean {

    private String enterprise_name;
    private String log_time;
    /**
     * Type flag is text here, unlike the int enterprise_type_flag in DrugUnqualifiedBean, so
     * comparisons on it are string comparisons.
     */
    private String type_flag;
    private String remark;
    private String name;
    private String specification;
    private String amount;
    private String batch_number;
    private String production_time;
    private String excute_standard;
    private String conclusion;
    private String attend;
    private String report_no;
    /**
     * Primitive boolean, so it reads false when no value is supplied; its getter uses the is
     * prefix, giving isIs_sample.
     */
    private boolean is_sample;
    private String sample_amount;
    /**
     * Plain strings with no type field, so nothing here can build AttachInfo pairs from them.
     */
    private ArrayList<String> attachments;
    private String sampling_time;
    private String test_time;
    private String quality_level;
    private String quantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Declared after its getter and setter, which Java allows; as an int it defaults to 0.
     */
    private int id;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public String getType_flag() {
        return type_flag;
    }

    public void setType_flag(String type_flag) {
        this.type_flag = type_flag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getProduction_time() {
        return production_time;
    }

    public void setProduction_time(String production_time) {
        this.production_time = production_time;
    }

    public String getExcute_standard() {
        return excute_standard;
    }

    public void setExcute_standard(String excute_standard) {
        this.excute_standard = excute_standard;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getReport_no() {
        return report_no;
    }

    public void setReport_no(String report_no) {
        this.report_no = report_no;
    }

    public boolean isIs_sample() {
        return is_sample;
    }

    public void setIs_sample(boolean is_sample) {
        this.is_sample = is_sample;
    }

    public String getSample_amount() {
        return sample_amount;
    }

    public void setSample_amount(String sample_amount) {
        this.sample_amount = sample_amount;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }

    /**
     * Returned through StringUtil.getString, so this getter and those for test_time, quality_level
     * and quantity may differ from the raw field, while the other getters do not.
     */
    public String getSampling_time() {
        return StringUtil.getString(sampling_time);
    }

    public void setSampling_time(String sampling_time) {
        this.sampling_time = sampling_time;
    }

    public String getTest_time() {
        return StringUtil.getString(test_time);

    }

    public void setTest_time(String test_time) {
        this.test_time = test_time;
    }

    public String getQuality_level() {
        return StringUtil.getString(quality_level);

    }

    public void setQuality_level(String quality_level) {
        this.quality_level = quality_level;
    }

    /**
     * Quantity is kept apart from amount and sample_amount; nothing here relates the three.
     */
    public String getQuantity() {
        return StringUtil.getString(quantity);
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
