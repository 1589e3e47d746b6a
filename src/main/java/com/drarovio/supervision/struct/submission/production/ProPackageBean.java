/*
 * Holds one finished product inspection entry, with product, amount, spec, time, code, std and
 * result as text plus attachment strings. Each value is read and written directly through its
 * accessor pair without validation.
 */
package com.drarovio.supervision.struct.submission.production;

import java.util.ArrayList;

/**
 * A finished product inspection (出厂检验) record.
 */
public class ProPackageBean {

    private String enterprise;
    private String food;
    private String amount;
    private String spec;
    private String time;
    private String code;
    /**
     * std and result are independent strings. No code here compares a result against std to decide
     * a pass or fail.
     */
    private String std;
    private String result;
    private String remark;
    /**
     * Null until setAttach runs, after which the stored list is the caller's own object.
     */
    private ArrayList<String> attach;

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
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

    /**
     * getStd yields the JavaBeans property name std, which matches the field, just as the
     * underscored accessors elsewhere in this package match theirs.
     */
    public String getStd() {
        return std;
    }

    public void setStd(String std) {
        this.std = std;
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

    public ArrayList<String> getAttach() {
        return attach;
    }

    public void setAttach(ArrayList<String> attach) {
        this.attach = attach;
    }
}
