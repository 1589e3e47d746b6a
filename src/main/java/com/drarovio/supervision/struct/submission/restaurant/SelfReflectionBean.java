/*
 * Holds one problem-rectification record whose fields are public and are also exposed through
 * getters and setters. It can therefore be filled either directly or through its property
 * accessors. Most text getters pass the field through StringUtil.getString, but getEnterprise_name
 * returns the field as stored.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import com.drarovio.supervision.common.utils.StringUtil;

/**
 * h餐饮业，企业问题整改记录
 */

public class SelfReflectionBean {

    //法人意见
    public String corporation_opinion;

    //餐饮企业名称
    public String enterprise_name;

    /**
     * Because id is public, a direct write skips setId. An id that was never set reads as 0.
     */
    public int id;

    //记录时间
    public String log_time;

    //经营者意见
    public String manager_opinion;

    //整改措施
    public String measure;

    //操作员
    public String operator_name;

    //问题描述
    public String problem;

    //问题原因
    public String reason;

    //复查情况
    public String review;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reading log_time directly skips StringUtil.getString, so a direct read and this getter can
     * return different things for the same record. Code should use one of the two routes
     * consistently.
     */
    public String getLog_time() {
        return StringUtil.getString(log_time);
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public String getOperator_name() {
        return StringUtil.getString(operator_name);
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    /**
     * The setter stores the raw text, and the processing happens only on read. The same split
     * applies to reason, measure, review and both opinion fields.
     */
    public String getProblem() {
        return StringUtil.getString(this.problem);
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getReason() {
        return StringUtil.getString(this.reason);
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMeasure() {
        return StringUtil.getString(this.measure);
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getReview() {
        return StringUtil.getString(this.review);
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getManager_opinion() {
        return StringUtil.getString(this.manager_opinion);
    }

    public void setManager_opinion(String manager_opinion) {
        this.manager_opinion = manager_opinion;
    }

    public String getCorporation_opinion() {
        return StringUtil.getString(this.corporation_opinion);
    }

    public void setCorporation_opinion(String corporation_opinion) {
        this.corporation_opinion = corporation_opinion;
    }

    /**
     * Returns the raw field, the same value a direct field read gives, unlike the other text
     * getters in this class.
     */
    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }
}
