/*
 * Holds one additive use ledger entry: the additive's name and amount, handler, the food field,
 * production time, batch number and used_time, plus attachment strings. All fields are text or a
 * list of text, set and read directly, so no unit conversion or time parsing takes place.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * A food additive use (添加剂使用) ledger record.
 */
public class AdditiveBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    private String name;
    /**
     * amount is a String, so a quantity with units such as "2 g" is stored unchanged.
     */
    private String amount;
    private String handler;
    private String food;
    private String production_time;
    private String batch_number;
    /**
     * used_time, production_time and target_time are separate unparsed strings, kept in whatever
     * format and order they arrive.
     */
    private String used_time;
    private String remark;
    /**
     * Null until set. The setter keeps the passed reference, so the caller and the bean share one
     * list.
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

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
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

    public String getUsed_time() {
        return used_time;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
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
