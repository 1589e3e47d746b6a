/*
 * Holds one morning-check entry as mutable fields. The two counts are ints, so an unset count
 * reads as 0 rather than null and cannot be told apart from a real zero.
 */
package com.drarovio.supervision.struct.submission.restaurant;

/**
 * A staff morning check (晨检) ledger record: how many employees were checked, how many showed
 * symptoms, and whether all were fine.
 */
public class MorningCheckBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    /**
     * fine is a String, not a boolean, and nothing derives it from the counts, so fine and symptom
     * can disagree.
     */
    private String fine;
    private int employees;
    /**
     * Nothing keeps symptom within 0 to employees: setting employees to 5 and symptom to 7, or a
     * negative value, is accepted as is.
     */
    private int symptom;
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

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public int getEmployees() {
        return employees;
    }

    public void setEmployees(int employees) {
        this.employees = employees;
    }

    public int getSymptom() {
        return symptom;
    }

    public void setSymptom(int symptom) {
        this.symptom = symptom;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
