/*
 * Holds one purchase-inspection record as private fields, each with a getter and a setter. A
 * property-based JSON serializer can fill the record and read it back through these pairs. Every
 * value except id and attachments is kept as the String it was given, and nothing here parses
 * amounts, dates or units or checks that they agree. Attachments start as an empty list rather
 * than null, so a caller can loop over a fresh instance without first checking for null.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * 进货查验记录
 */

public class PurchaseBean {
    /**
     * The amount is stored as a String, so text such as "2.5" keeps exactly the form it arrived
     * in. Any arithmetic needs the caller to parse it first.
     */
    private String amount;
    private String batch_number;
    private String enterprise_name;
    private String file_url;
    /**
     * A primitive int, so an id that was never set reads as 0 and not null.
     */
    private int id;
    private String name;
    private String operator_name;
    private String production_time;
    private String purchase_category;
    private String purchase_time;
    private String remark;
    private String source;
    private String target_time;
    private String type;
    private String unit;
    /**
     * Empty when the record is built, but setAttachments can still replace it with null or with a
     * caller's own list.
     */
    private ArrayList<String> attachments = new ArrayList<String>();

    public String getEnterprise_name() {
        return this.enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTarget_time() {
        return this.target_time;
    }

    public void setTarget_time(String target_time) {
        this.target_time = target_time;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBatch_number() {
        return this.batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getFile_url() {
        return this.file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getProduction_time() {
        return this.production_time;
    }

    public void setProduction_time(String production_time) {
        this.production_time = production_time;
    }

    public String getOperator_name() {
        return this.operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getPurchase_category() {
        return this.purchase_category;
    }

    public void setPurchase_category(String purchase_category) {
        this.purchase_category = purchase_category;
    }

    public String getPurchase_time() {
        return this.purchase_time;
    }

    public void setPurchase_time(String purchase_time) {
        this.purchase_time = purchase_time;
    }

    /**
     * Returns the stored list itself, not a copy, so anything added to the result also changes
     * this record.
     */
    public ArrayList<String> getAttachments() {
        return this.attachments;
    }

    /**
     * Keeps the given reference without copying it, so later changes to the caller's list show up
     * here too.
     */
    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }
}
