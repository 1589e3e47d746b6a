/*
 * Carries the text of one check item through three stages, the check itself, the enterprise's
 * feedback and the examination of that feedback, so one row can show all three. Every value is a
 * string except id, and a stage that has not happened can leave its fields null.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

/**
 * One item of a check record as the detail and feedback lists show it: what was found, the
 * punishment, the enterprise's feedback and the examination of that feedback.
 */
public class YZDICCheckShowInfo {

    private int id;
    /**
     * id is the only numeric value; each photo field is a single string.
     */
    private String check_item;
    private String check_result;
    private String check_remark;
    private String check_punishment;
    private String check_photo;
    /**
     * feedback_result and feedback_photo are set independently of the check_ fields, and
     * exam_result independently of both.
     */
    private String feedback_result;
    private String feedback_photo;
    private String exam_result;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheck_item() {
        return check_item;
    }

    public void setCheck_item(String check_item) {
        this.check_item = check_item;
    }

    public String getCheck_result() {
        return check_result;
    }

    public void setCheck_result(String check_result) {
        this.check_result = check_result;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public String getCheck_punishment() {
        return check_punishment;
    }

    public void setCheck_punishment(String check_punishment) {
        this.check_punishment = check_punishment;
    }

    public String getCheck_photo() {
        return check_photo;
    }

    public void setCheck_photo(String check_photo) {
        this.check_photo = check_photo;
    }

    public String getFeedback_result() {
        return feedback_result;
    }

    public void setFeedback_result(String feedback_result) {
        this.feedback_result = feedback_result;
    }

    public String getFeedback_photo() {
        return feedback_photo;
    }

    public void setFeedback_photo(String feedback_photo) {
        this.feedback_photo = feedback_photo;
    }

    public String getExam_result() {
        return exam_result;
    }

    public void setExam_result(String exam_result) {
        this.exam_result = exam_result;
    }
}
