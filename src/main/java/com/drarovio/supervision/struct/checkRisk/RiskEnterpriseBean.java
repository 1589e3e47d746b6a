/*
 * Holds a reply envelope made of a success flag, a message and one nested EnterpriseInfo. Nothing
 * links result to data: a false result can still carry data, and a true one can carry null. Both
 * fields of EnterpriseInfo are plain text, so the rating is read and compared as a string.
 */
package com.drarovio.supervision.struct.checkRisk;

/**
 * Reply with the enterprise a risk grading is for and its rating of last year.
 */
public class RiskEnterpriseBean {

    /**
     * This is a primitive boolean, so a reply that leaves the flag out reads as false.
     */
    private boolean result;
    private String msg;
    /**
     * Stays null when the reply carries no data.
     */
    private EnterpriseInfo data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public EnterpriseInfo getData() {
        return data;
    }

    public void setData(EnterpriseInfo data) {
        this.data = data;
    }

    public static class EnterpriseInfo {

        private String enterprise_name;
        private String last_year_risk_rating;

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getLast_year_risk_rating() {
            return last_year_risk_rating;
        }

        public void setLast_year_risk_rating(String last_year_risk_rating) {
            this.last_year_risk_rating = last_year_risk_rating;
        }
    }
}
