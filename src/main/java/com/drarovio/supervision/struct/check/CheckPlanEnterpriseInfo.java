/*
 * Carries one enterprise row for a check plan: an int id, full and short names, a risk rating, an
 * int plan value and mainkind_flag, with plain getters and setters and no logic.
 */
package com.drarovio.supervision.struct.check;

public class CheckPlanEnterpriseInfo {
    private int id;
    private String enterprise_name;
    private String short_name;
    private String risk_rating;
    /**
     * An int, so an instance whose plan was never set reads 0 rather than null; the same holds for
     * id.
     */
    private int plan;
    private String mainkind_flag;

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

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getRisk_rating() {
        return risk_rating;
    }

    public void setRisk_rating(String risk_rating) {
        this.risk_rating = risk_rating;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public String getMainkind_flag() {
        return mainkind_flag;
    }

    public void setMainkind_flag(String mainkind_flag) {
        this.mainkind_flag = mainkind_flag;
    }
}
