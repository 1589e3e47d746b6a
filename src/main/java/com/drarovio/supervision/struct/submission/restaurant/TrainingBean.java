/*
 * Holds one training or examination ledger entry as plain fields with getters and setters and no
 * logic; all values are text or a list and start as null. No type in this class tells a lesson
 * from an exam, so that rests only on the string fields.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * A staff training (培训) or training examination ledger record.
 */
public class TrainingBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    /**
     * training_type and type are two separate strings, and neither is checked against the other or
     * against a fixed set.
     */
    private String training_type;
    /**
     * lesson_period and attend are text, so hours and head counts are neither parsed nor range
     * checked.
     */
    private String lesson_period;
    private String attend;
    private String name;
    /**
     * result is free text, and nothing requires it to be set for any kind of entry.
     */
    private String result;
    private String teaching_staff;
    private String remark;
    /**
     * The attachment list is stored and returned by reference, so changes made by the caller after
     * setting it show up here.
     */
    private ArrayList<String> attachments;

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

    public String getTraining_type() {
        return training_type;
    }

    public void setTraining_type(String training_type) {
        this.training_type = training_type;
    }

    public String getLesson_period() {
        return lesson_period;
    }

    public void setLesson_period(String lesson_period) {
        this.lesson_period = lesson_period;
    }

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTeaching_staff() {
        return teaching_staff;
    }

    public void setTeaching_staff(String teaching_staff) {
        this.teaching_staff = teaching_staff;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }
}
