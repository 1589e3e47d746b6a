/*
 * Holds one supplier entry of an enterprise as plain mutable fields, each with a getter and a
 * setter, and does no checking or conversion of its own. Every field is null until it is set,
 * including the attachments list, so readers must handle absent values.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * A food supplier (供货者) record of an enterprise.
 */
public class FoodProviderBean {

    /**
     * The accessors keep the underscore (getEnterprise_name), so the JavaBeans property name is
     * exactly enterprise_name, the same as the field; renaming either one changes that key.
     */
    private String enterprise_name;
    private String license_type;
    private String food;
    private String company;
    private String contact;
    private String phone;
    private String remark;
    /**
     * The list is stored and returned as the same reference, not a copy, so later changes a caller
     * makes to it after setAttachments or getAttachments show up in this bean.
     */
    private ArrayList<String> attachments;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getLicense_type() {
        return license_type;
    }

    public void setLicense_type(String license_type) {
        this.license_type = license_type;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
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
