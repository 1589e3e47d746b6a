/*
 * Holds one pest-control ledger entry as plain String fields with getters and setters. Unlike most
 * of the other ledger records in this package it has no attachments list, so it carries no file
 * references. Values are stored as given and are null until set.
 */
package com.drarovio.supervision.struct.submission.restaurant;

/**
 * A pest control (除虫灭害) ledger record.
 */
public class InsecticideBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    private String location;
    /**
     * amount is text, so neither a unit nor a number format is checked.
     */
    private String amount;
    private String handler;
    /**
     * name and location are independent strings, and nothing links one to the other.
     */
    private String name;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
