/*
 * Holds one sample-retention ledger entry as String fields plus an attachment list, each with a
 * getter and a setter and no logic. Nothing is parsed: times, amount and retention hours stay as
 * the text given, so no format, unit or range is enforced, and every field is null until set.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * A food sample retention (留样) ledger record.
 */
public class FoodSampleBean {

    private String enterprise_name;
    /**
     * There are three separate time strings, target_time, handletime and sampletime, and nothing
     * checks that they agree with each other or come in any order.
     */
    private String target_time;
    private String type;
    private String name;
    /**
     * amount is text, so "200g" and "200" are both accepted unchanged; anything that sums or
     * compares amounts has to parse them first.
     */
    private String amount;
    private String handletime;
    private String handler;
    private String sampletime;
    private String meal;
    private String samplehandler;
    /**
     * status is free text, and this class fixes no set of allowed values for it.
     */
    private String status;
    /**
     * retentionhours is also text, so comparing it with a minimum needs a parse, and that parse
     * fails on non-numeric content or on null.
     */
    private String retentionhours;
    private String remark;
    /**
     * The attachment list is kept by reference, so a caller that changes it after setAttachments
     * also changes this record.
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

    public String getHandletime() {
        return handletime;
    }

    public void setHandletime(String handletime) {
        this.handletime = handletime;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getSampletime() {
        return sampletime;
    }

    public void setSampletime(String sampletime) {
        this.sampletime = sampletime;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getSamplehandler() {
        return samplehandler;
    }

    public void setSamplehandler(String samplehandler) {
        this.samplehandler = samplehandler;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRetentionhours() {
        return retentionhours;
    }

    public void setRetentionhours(String retentionhours) {
        this.retentionhours = retentionhours;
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
