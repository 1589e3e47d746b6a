/*
 * Describes one party in a product recall: name, address, contact, sale date and sale amount, an
 * amount with its unit, a reason and a remark. Fields are public and also have accessors; every
 * String getter returns its field through StringUtil.getString.
 */
package com.drarovio.supervision.struct.submission.production;

import com.drarovio.supervision.common.utils.StringUtil;

public class ProductRecallDetailBean {
    /**
     * The int id is returned as is and defaults to 0 when unset.
     */
    public int id;
    public String name;
    public String address;
    public String contact;
    public String saledate;
    public String saleamount;
    public String unit;
    /**
     * Held apart from saleamount; nothing here relates the two.
     */
    public String amount;
    public String reason;
    public String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Code reading the public field name directly gets the raw value, while getName gives
     * StringUtil.getString's result, so the two can differ for the same bean.
     */
    public String getName() {
        return StringUtil.getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return StringUtil.getString(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return StringUtil.getString(contact);
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getSaledate() {
        return StringUtil.getString(saledate);
    }

    public void setSaledate(String saledate) {
        this.saledate = saledate;
    }

    public String getSaleamount() {
        return StringUtil.getString(saleamount);
    }

    public void setSaleamount(String saleamount) {
        this.saleamount = saleamount;
    }

    public String getUnit() {
        return StringUtil.getString(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return StringUtil.getString(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReason() {
        return StringUtil.getString(reason);
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return StringUtil.getString(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
