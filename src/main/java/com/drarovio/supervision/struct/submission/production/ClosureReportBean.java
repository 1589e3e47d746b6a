/*
 * Holds the fields of one closure report as plain strings, each set and read through its own
 * accessor pair, with no checks, parsing or derived values. A new instance has every field null
 * until its setter runs.
 */
package com.drarovio.supervision.struct.submission.production;

/**
 * A closure report (停产报告) of a production enterprise.
 */
public class ClosureReportBean {

    private String enterprise_name;
    private String log_time;
    private String food_category;
    private String contact;
    private String phone;
    private String reason;
    /**
     * closure_start_time, closure_end_time and opening_time are kept as unparsed text, so nothing
     * here orders them, and a report whose start is after its end is stored as given.
     */
    private String closure_start_time;
    private String closure_end_time;
    private String opening_time;

    /**
     * The accessor names keep the field's underscore, so the JavaBeans property derived from
     * getEnterprise_name is enterprise_name, which matches the field.
     */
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

    public String getFood_category() {
        return food_category;
    }

    public void setFood_category(String food_category) {
        this.food_category = food_category;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getClosure_start_time() {
        return closure_start_time;
    }

    public void setClosure_start_time(String closure_start_time) {
        this.closure_start_time = closure_start_time;
    }

    public String getClosure_end_time() {
        return closure_end_time;
    }

    public void setClosure_end_time(String closure_end_time) {
        this.closure_end_time = closure_end_time;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }
}
