/*
 * Holds two Strings and no logic. The url is kept exactly as received, so a relative or empty
 * value reaches whatever loads it unchanged.
 */
package com.drarovio.supervision.struct.submission.drugs;

/**
 * An attachment of a drug ledger record: what it is and its URL.
 */
public class DrugsAttachmentInfo {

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
