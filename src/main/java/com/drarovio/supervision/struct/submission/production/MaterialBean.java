/*
 * Captures one raw material purchase: form_name, quantity and spec, supplier contact details, and
 * whether the batch repeats an earlier one, plus attachment strings under attach. All fields are
 * written and read directly with no conversion, so the text supplied is exactly what is returned.
 */
package com.drarovio.supervision.struct.submission.production;

import java.util.ArrayList;

/**
 * A raw material purchase (原料进货) record. same_batch tells whether the batch was
 * checked before (是/否).
 */
public class MaterialBean {

    private String enterprise;
    private String form_name;
    private String amount;
    private String spec;
    /**
     * time and purchase_time are two distinct unparsed strings, and nothing here derives one from
     * the other.
     */
    private String time;
    private String code;
    /**
     * same_batch is a String, not a boolean, so any text is accepted. Comparing it against the two
     * values named in the class comment has to happen in the caller.
     */
    private String same_batch;
    private String purchase_time;
    private String contact;
    private String address;
    private String phone;
    private String remark;
    /**
     * The field and its accessors are named attach rather than attachments, so property-based
     * mapping sees attach. The list reference is stored as given and may be null.
     */
    private ArrayList<String> attach;

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSame_batch() {
        return same_batch;
    }

    public void setSame_batch(String same_batch) {
        this.same_batch = same_batch;
    }

    public String getPurchase_time() {
        return purchase_time;
    }

    public void setPurchase_time(String purchase_time) {
        this.purchase_time = purchase_time;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public ArrayList<String> getAttach() {
        return attach;
    }

    public void setAttach(ArrayList<String> attach) {
        this.attach = attach;
    }
}
