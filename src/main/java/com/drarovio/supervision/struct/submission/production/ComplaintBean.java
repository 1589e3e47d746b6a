/*
 * Stores one complaint ledger entry: the complainant and phone, the product name, batch and
 * production details, and the handling fields, plus a list of attachment strings. Every value is
 * text except attachments. The accessors only copy references in and out, so the bean applies no
 * rule linking target_time, production_time and handle_time.
 */
package com.drarovio.supervision.struct.submission.production;

import java.util.ArrayList;

/**
 * A complaint (投诉举报) ledger record of a production enterprise.
 */
public class ComplaintBean {

    private String enterprise_name;
    /**
     * target_time and the other time fields are unparsed strings, so whatever date format the
     * caller uses is kept verbatim.
     */
    private String target_time;
    private String type;
    private String complainant;
    private String phone;
    private String name;
    private String batch_number;
    private String production_time;
    private String specification;
    /**
     * amount is text, so a value such as "12 boxes" is accepted as readily as "12". A caller that
     * needs a number has to parse it.
     */
    private String amount;
    private String handle_time;
    /**
     * handler, handle and handle_time are three independent fields, and setting one leaves the
     * others unchanged.
     */
    private String handler;
    private String content;
    private String handle;
    private String result;
    private String remark;
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete class or a
     * subclass. The field is null until it is set.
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

    public String getComplainant() {
        return complainant;
    }

    public void setComplainant(String complainant) {
        this.complainant = complainant;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(String handle_time) {
        this.handle_time = handle_time;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    /**
     * Keeps the passed list object rather than a copy. After setAttachments(list) with two
     * entries, list.add(x) makes getAttachments().size() return 3.
     */
    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }
}
