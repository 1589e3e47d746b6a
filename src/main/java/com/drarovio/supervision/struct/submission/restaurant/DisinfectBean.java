/*
 * Stores one disinfection ledger entry: method_flag and method as text, two int readings, the
 * handler, target, duration and a remark. Unlike the neighbouring beans it has no attachment list,
 * and every accessor moves one value in or out unchanged.
 */
package com.drarovio.supervision.struct.submission.restaurant;

/**
 * A tableware disinfection (餐具消毒) ledger record. method_flag tells the method (heat or
 * chemical); heat and concentration hold the figures of that method.
 */
public class DisinfectBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    /**
     * method_flag and method are separate strings. Nothing here derives one from the other or
     * clears heat or concentration when the flag changes.
     */
    private String method_flag;
    private String method;
    /**
     * heat and concentration are primitive ints that default to 0, so an entry that sets only one
     * of them still reports 0 for the other. An unset reading and a reading of 0 look the same.
     */
    private int heat;
    private int concentration;
    private String handler;
    private String target;
    /**
     * duration is text, unlike heat and concentration, so a unit such as "30 min" is kept as
     * typed.
     */
    private String duration;
    private String remark;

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

    public String getMethod_flag() {
        return method_flag;
    }

    public void setMethod_flag(String method_flag) {
        this.method_flag = method_flag;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getConcentration() {
        return concentration;
    }

    public void setConcentration(int concentration) {
        this.concentration = concentration;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
