/*
 * Holds one equipment-maintenance ledger entry: the equipment, the work content, the handler, the
 * result and the maintenance time, plus a remark and attachments. There is no logic, and every
 * field is stored and returned as is, null until set.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * An equipment maintenance (设备维护) ledger record.
 */
public class MaintenanceBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    private String equipment;
    private String content;
    private String handler;
    /**
     * result is free text, so any wording for success or failure is accepted unchanged.
     */
    private String result;
    /**
     * maintenance_time and target_time are both free-text times, and no format or order between
     * them is checked.
     */
    private String maintenance_time;
    private String remark;
    /**
     * The list is kept by reference, and getAttachments returns that same list rather than a copy.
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

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMaintenance_time() {
        return maintenance_time;
    }

    public void setMaintenance_time(String maintenance_time) {
        this.maintenance_time = maintenance_time;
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
