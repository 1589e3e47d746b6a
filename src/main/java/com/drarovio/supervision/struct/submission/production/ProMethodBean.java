/*
 * Records one production process run: the food made, its amount, spec, time, remark and attachment
 * strings, plus a list of MixedIngredientsBean entries. That type is resolved from the same
 * package because it is not imported.
 */
package com.drarovio.supervision.struct.submission.production;

import java.util.ArrayList;
import java.util.List;

/**
 * A production process (生产过程) record, with the materials mixed in.
 */
public class ProMethodBean {

    private String enterprise;
    private String food;
    /**
     * amount and spec are text, so units or ranges such as "5 kg" are kept as typed.
     */
    private String amount;
    private String spec;
    /**
     * time is unparsed text, and the bean does no date handling.
     */
    private String time;
    private String remark;
    private ArrayList<String> attach;
    /**
     * Declared as List while attach is ArrayList, so setMaterial_info accepts any List
     * implementation. The reference is stored as passed and stays null until set.
     */
    private List<MixedIngredientsBean> material_info;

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

    public List<MixedIngredientsBean> getMaterial_info() {
        return material_info;
    }

    public void setMaterial_info(List<MixedIngredientsBean> material_info) {
        this.material_info = material_info;
    }
}
