/*
 * Holds one follow-up check record as read from a reply: the enterprise, when the check was
 * logged, who checked and who attended, a phone number, the outcome and the problem found, plus
 * two flags. All values are stored as given, with times and people kept as plain strings, so no
 * parsing or checking happens here.
 */
package com.drarovio.supervision.struct.check;

/**
 * A follow-up (跟踪检查) record.
 */
public class FollowupBean {

    private int id;
    private String enterprise_name;
    /**
     * This is kept as text; no date parsing is done.
     */
    private String log_time;
    private String supervisors;
    private String attendant;
    private String phone;
    private String result;
    private String problem;
    /**
     * The getter name isIs_complete gives the bean property is_complete, which matches the field
     * and the JSON key. Both flags read false when the key is absent.
     */
    private boolean is_complete;
    private boolean is_fact;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public String getSupervisors() {
        return supervisors;
    }

    public void setSupervisors(String supervisors) {
        this.supervisors = supervisors;
    }

    public String getAttendant() {
        return attendant;
    }

    public void setAttendant(String attendant) {
        this.attendant = attendant;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public boolean isIs_fact() {
        return is_fact;
    }

    public void setIs_fact(boolean is_fact) {
        this.is_fact = is_fact;
    }
}
