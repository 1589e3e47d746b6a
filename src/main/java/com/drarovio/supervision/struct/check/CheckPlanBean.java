/*
 * Holds one enterprise's yearly inspection plan as read from a reply: the enterprise, its risk
 * rating, the suggested number of checks and the months they fall in. These are plain getters and
 * setters, and plan and the size of months are stored separately, so nothing here makes them
 * agree.
 */
package com.drarovio.supervision.struct.check;

import java.util.List;

/**
 * The inspection plan of an enterprise for a year: how many checks are suggested (plan) and in
 * which months they are planned.
 */
public class CheckPlanBean {

    private int enterprise_id;
    private String enterprise_name;
    private String risk_rating;
    private int plan;
    private int year;
    /**
     * These are month numbers as sent; the list is null when the key is absent.
     */
    private List<Integer> months;

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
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

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<Integer> getMonths() {
        return months;
    }

    public void setMonths(List<Integer> months) {
        this.months = months;
    }
}
