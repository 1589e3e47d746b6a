/*
 * Holds an enterprise's rules record as plain fields without logic: its name, a numeric type flag,
 * a remark and attachment references.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import java.util.ArrayList;

/**
 * A food safety rules (管理制度) record of an enterprise.
 */
public class SystemManagementBean {

    private String enterprise_name;
    /**
     * Because the flag is an int, it reads 0 when never set; what each value means is not defined
     * in this class.
     */
    private int enterprise_type_flag;
    private String remark;
    /**
     * The attachment list is stored by reference and returned without copying.
     */
    private ArrayList<String> attachments;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getEnterprise_type_flag() {
        return enterprise_type_flag;
    }

    public void setEnterprise_type_flag(int enterprise_type_flag) {
        this.enterprise_type_flag = enterprise_type_flag;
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
