/*
 * Describes one product with its amount, specification and period, all held as text. Its
 * attachments reuse CommissionedBean.AttachmentInfo, so the record and its products share one
 * attachment shape.
 */
package com.drarovio.supervision.struct.submission.production;

import java.util.List;

/**
 * One product made under a commissioned production record.
 */
public class CommissionedDetailBean {

    private String food_category;
    private String amount;
    private String specification;
    /**
     * period and the period_start_time/period_end_time pair are separate fields. No code here
     * derives one from the other or checks that they agree.
     */
    private String period;
    private String period_start_time;
    private String period_end_time;
    /**
     * Starts null. The setter keeps the given list reference, so edits made through the caller's
     * reference or through the getter's result are seen by both.
     */
    private List<CommissionedBean.AttachmentInfo> detail_attachment_beans;

    public String getFood_category() {
        return food_category;
    }

    public void setFood_category(String food_category) {
        this.food_category = food_category;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod_start_time() {
        return period_start_time;
    }

    public void setPeriod_start_time(String period_start_time) {
        this.period_start_time = period_start_time;
    }

    public String getPeriod_end_time() {
        return period_end_time;
    }

    public void setPeriod_end_time(String period_end_time) {
        this.period_end_time = period_end_time;
    }

    public List<CommissionedBean.AttachmentInfo> getDetail_attachment_beans() {
        return detail_attachment_beans;
    }

    public void setDetail_attachment_beans(List<CommissionedBean.AttachmentInfo> detail_attachment_beans) {
        this.detail_attachment_beans = detail_attachment_beans;
    }
}
