/*
 * Stores one sale ledger entry with three groups of text: the product and batch, the sale and
 * delivery dates and place, and the target party's name, address, contact and phone, plus
 * attachment strings. Every accessor moves one value in or out unchanged. The bean does not check
 * that dates are ordered, that the target fields are filled together, or that attachments is
 * non-null.
 */
package com.drarovio.supervision.struct.submission.production;

import java.util.ArrayList;

/**
 * A product sale (销售记录) ledger record.
 */
public class ProductSaleBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    private String name;
    private String specification;
    /**
     * amount is text, so "100" and "100 bags" are both stored as typed.
     */
    private String amount;
    private String production_time;
    private String batch_number;
    /**
     * sale_date, deliver_date and target_time are three independent strings. Setting one never
     * fills another, and none of them is parsed.
     */
    private String sale_date;
    private String deliver_date;
    /**
     * deliver_address is held apart from target_address, so the two can differ and are stored
     * separately.
     */
    private String deliver_address;
    /**
     * The target_ fields are four separate strings, and any of them may be null regardless of the
     * others.
     */
    private String target_name;
    private String target_address;
    private String target_contact;
    private String target_phone;
    /**
     * deliver is a single free-text field, distinct from deliver_date and deliver_address.
     */
    private String deliver;
    private String remark;
    /**
     * Kept as the exact ArrayList passed to setAttachments. With a two-element list set,
     * getAttachments().get(1) returns the second string the caller added.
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

    public String getProduction_time() {
        return production_time;
    }

    public void setProduction_time(String production_time) {
        this.production_time = production_time;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getDeliver_date() {
        return deliver_date;
    }

    public void setDeliver_date(String deliver_date) {
        this.deliver_date = deliver_date;
    }

    public String getDeliver_address() {
        return deliver_address;
    }

    public void setDeliver_address(String deliver_address) {
        this.deliver_address = deliver_address;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getTarget_address() {
        return target_address;
    }

    public void setTarget_address(String target_address) {
        this.target_address = target_address;
    }

    public String getTarget_contact() {
        return target_contact;
    }

    public void setTarget_contact(String target_contact) {
        this.target_contact = target_contact;
    }

    public String getTarget_phone() {
        return target_phone;
    }

    public void setTarget_phone(String target_phone) {
        this.target_phone = target_phone;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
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
