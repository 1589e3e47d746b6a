/*
 * Holds one kitchen-waste disposal entry: the handler and the disposal time, the category and
 * usage, the receiving company with a contact, and the amount with its unit. All fields are text
 * or a list, stored without checks and null until set.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * A kitchen waste disposal (餐厨废弃物) ledger record.
 */
public class FoodWasteBean {

    private String enterprise_name;
    private String target_time;
    /**
     * type is free text, and this class fixes no set of values for it.
     */
    private String type;
    private String handler;
    private String disposal_time;
    /**
     * handler_phone and phone are two independent fields, and a setter for one never touches the
     * other.
     */
    private String handler_phone;
    private String category;
    private String usage;
    private String company;
    private String contact;
    private String phone;
    /**
     * amount and unit are separate strings, and a reading such as amount "15" with unit "kg" only
     * makes sense as a pair. Nothing keeps unit set when amount is, or converts between units.
     */
    private String amount;
    private String unit;
    private String remark;
    /**
     * The attachment list is stored and returned by reference, so edits made through either side
     * are shared.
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

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getDisposal_time() {
        return disposal_time;
    }

    public void setDisposal_time(String disposal_time) {
        this.disposal_time = disposal_time;
    }

    public String getHandler_phone() {
        return handler_phone;
    }

    public void setHandler_phone(String handler_phone) {
        this.handler_phone = handler_phone;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }
}
