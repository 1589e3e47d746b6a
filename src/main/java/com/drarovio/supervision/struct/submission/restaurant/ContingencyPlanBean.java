/*
 * Holds an enterprise's emergency plan as a name, a remark and a list of attachment strings, with
 * accessors that read and write the fields directly.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * An emergency plan (应急预案) of an enterprise.
 */
public class ContingencyPlanBean {

    private String enterprise_name;
    private String name;
    private String remark;
    /**
     * The only field that is not a String. It stays null until setAttachments runs and then refers
     * to the caller's list itself.
     */
    private ArrayList<String> attachments;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
