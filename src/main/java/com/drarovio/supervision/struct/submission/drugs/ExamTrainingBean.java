/*
 * Records one staff training or examination session for an enterprise: its name, type and training
 * type, the teaching staff and lesson period, and who attended, qualified and failed. Attend,
 * qualified and unqualified each appear twice, as a text field and as a matching _ids text field.
 * Accessors pass values through unchanged except the three _ids getters, which return the stored
 * text via StringUtil.getString. Attachments come from the inherited BaseDrugAttachmentResp list.
 */
package com.drarovio.supervision.struct.submission.drugs;

import com.drarovio.supervision.common.utils.StringUtil;

/**
 * 人员考核管理
 */
public class ExamTrainingBean extends BaseDrugAttachmentResp {

    private String enterprise_name;
    private int id;
    private String target_time;
    private String type;
    /**
     * These three text fields are held apart from their _ids counterparts; nothing in this class
     * keeps the two forms consistent.
     */
    private String attend;
    private String qualified;
    private String unqualified;
    /**
     * The _ids fields are read back through StringUtil.getString, so whatever was stored, null
     * included, passes through that helper before callers of these getters see it.
     */
    private String attend_ids;
    private String qualified_ids;
    private String remark;
    private String unqualified_ids;
    private String operator_name;
    private String name;
    private String training_type;
    private String teaching_staff;
    /**
     * Lesson period is text, so its units and format are whatever the source sends.
     */
    private String lesson_period;


    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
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

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getQualified() {
        return qualified;
    }

    public void setQualified(String qualified) {
        this.qualified = qualified;
    }

    public String getUnqualified() {
        return unqualified;
    }

    public void setUnqualified(String unqualified) {
        this.unqualified = unqualified;
    }

    /**
     * Unlike getAttend, this getter does not return the field as stored; code that copies the bean
     * through its getters picks up the helper's form.
     */
    public String getAttend_ids() {
        return StringUtil.getString(attend_ids);
    }

    public void setAttend_ids(String attend_ids) {
        this.attend_ids = attend_ids;
    }

    public String getQualified_ids() {
        return StringUtil.getString(qualified_ids);
    }

    public void setQualified_ids(String qualified_ids) {
        this.qualified_ids = qualified_ids;
    }

    public String getUnqualified_ids() {
        return StringUtil.getString(unqualified_ids);
    }

    public void setUnqualified_ids(String unqualified_ids) {
        this.unqualified_ids = unqualified_ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }


    public String getTraining_type() {
        return training_type;
    }

    public void setTraining_type(String training_type) {
        this.training_type = training_type;
    }

    public String getTeaching_staff() {
        return teaching_staff;
    }

    public void setTeaching_staff(String teaching_staff) {
        this.teaching_staff = teaching_staff;
    }

    public String getLesson_period() {
        return lesson_period;
    }

    public void setLesson_period(String lesson_period) {
        this.lesson_period = lesson_period;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
