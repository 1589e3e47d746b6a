/*
 * Collects one feedback message's fields in a plain holder with no checks, so an empty contact,
 * phone or content passes through unchanged.
 */
package com.drarovio.supervision.struct;

/**
 * A feedback message left by a user, with the platform and app version it came from.
 */
public class FeedbackInfo {

    private String contact;
    private String phone;
    /**
     * An int code for the platform the message came from; its values are chosen by the callers,
     * not here, and an unset code reads as 0.
     */
    private int platformFlag;
    private String version;
    private String content;
    /**
     * Kept as text and never parsed into a date here, so its format is whatever the sender used.
     */
    private String logTime;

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

    public int getPlatformFlag() {
        return platformFlag;
    }

    public void setPlatformFlag(int platformFlag) {
        this.platformFlag = platformFlag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }
}
