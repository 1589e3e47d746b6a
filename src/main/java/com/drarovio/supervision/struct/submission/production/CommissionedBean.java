/*
 * Carries one commissioned production record made of scalar text fields plus a list of
 * AttachmentInfo entries, each pairing an attachment_type with a url. The outer bean and the
 * nested class are both plain holders, and every accessor reads or writes one field directly. The
 * nested class is static, so entries can be created without an outer instance, as
 * CommissionedDetailBean does for its own list.
 */
package com.drarovio.supervision.struct.submission.production;

import java.util.List;

/**
 * A commissioned production (委托生产) record: the trustee enterprise and its documents.
 */
public class CommissionedBean {

    /**
     * This is a primitive int, so an unset id reads 0, the same as an explicit id of 0.
     */
    private int id;
    private String enterprise_name;
    private String log_time;
    private String trustee;
    private String social_credit_code;
    private String license;
    private String address;
    private String contact;
    private String phone;
    /**
     * May stay null. setAttachment_beans stores the caller's list reference itself, so later
     * additions by the caller (say two entries grown to three) show up in getAttachment_beans.
     */
    private List<AttachmentInfo> attachment_beans;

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

    public String getTrustee() {
        return trustee;
    }

    public void setTrustee(String trustee) {
        this.trustee = trustee;
    }

    public String getSocial_credit_code() {
        return social_credit_code;
    }

    public void setSocial_credit_code(String social_credit_code) {
        this.social_credit_code = social_credit_code;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<AttachmentInfo> getAttachment_beans() {
        return attachment_beans;
    }

    public void setAttachment_beans(List<AttachmentInfo> attachment_beans) {
        this.attachment_beans = attachment_beans;
    }

    /**
     * Both fields are free text. Nothing ties attachment_type to a fixed set of values or checks
     * that url is well formed.
     */
    public static class AttachmentInfo {

        private String attachment_type;
        private String url;

        public String getAttachment_type() {
            return attachment_type;
        }

        public void setAttachment_type(String attachment_type) {
            this.attachment_type = attachment_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
