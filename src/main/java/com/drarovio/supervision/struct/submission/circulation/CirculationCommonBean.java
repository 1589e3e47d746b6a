/*
 * Holds one record's common header fields, a list of module-specific title/value pairs and a list
 * of attachments, which lets one class display several circulation modules. The module-specific
 * part is read by walking ext_list in order rather than through named fields. Both lists are null
 * when absent.
 */
package com.drarovio.supervision.struct.submission.circulation;

import java.util.List;

/**
 * A ledger record of a circulation (流通) enterprise, in the shape shared by several of its
 * modules: the module's own fields come in ext_list. default_flag marks an empty report (空报送).
 */
public class CirculationCommonBean {

    private String enterprise_name;
    /**
     * This is a primitive, so a reply without the flag reads as a normal, non-empty report.
     */
    private boolean default_flag;
    private String target_time;
    private String type;
    private String remark;
    /**
     * Adding a field to a module means adding an entry to this list rather than a field to this
     * class, which is how one shape covers modules with different fields.
     */
    private List<ExtListBean> ext_list;
    private List<AttachmentInfo> attachment_list;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public boolean isDefault_flag() {
        return default_flag;
    }

    public void setDefault_flag(boolean default_flag) {
        this.default_flag = default_flag;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ExtListBean> getExt_list() {
        return ext_list;
    }

    public void setExt_list(List<ExtListBean> ext_list) {
        this.ext_list = ext_list;
    }

    public List<AttachmentInfo> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<AttachmentInfo> attachment_list) {
        this.attachment_list = attachment_list;
    }

    /**
     * Has the same shape as DrugsAttachmentInfo but is a separate type. The two are not
     * interchangeable, and a list of one cannot be passed as a list of the other.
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
