/*
 * Carries one self-inspection record made of header fields, a list of per-item Details and a list
 * of attachments. Most text getters return StringUtil.getString of the stored field, while the
 * setters store their arguments unchanged. Two derived getters walk the attachment list and
 * reshape each DrugsAttachmentInfo: getAttachs builds an AttachInfo from each entry's type and
 * URL, and getAttachUrls keeps only the URLs. Both derived getters are marked serialize = false
 * for fastjson. Because of that, JSON output holds the stored attachments only once and does not
 * repeat them under the derived names.
 */
package com.drarovio.supervision.struct.submission.restaurant;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.submission.drugs.DrugsAttachmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * h餐饮业，企业自查问题记录
 */

public class SelfInspectionBean {

    /**
     * Unlike PurchaseBean this starts as null, so getAttachUrls throws until setAttachments has
     * given it a list; getAttachs gives an empty list meanwhile.
     */
    private ArrayList<DrugsAttachmentInfo> attachments;

    private String content;

    private String enterprise_name;

    private String end_time;

    private int id;

    private String log_time;

    private String operator_name;

    private String remark;

    private String result;

    /**
     * A separate int from id, and the code here never links the two. Both read as 0 until they are
     * set.
     */
    private int self_inspection_id;

    private String self_inspection_title;

    private String start_time;
    /**
     * The list is public as well as having accessors, so other code can read or replace it
     * directly. Its getter returns the list as stored, which is null if nothing has set it.
     */
    public List<Details> record_self_inspection_detail_beans;

    public List<Details> getRecord_self_inspection_detail_beans() {
        return record_self_inspection_detail_beans;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelf_inspection_id() {
        return this.self_inspection_id;
    }

    public void setSelf_inspection_id(int self_inspection_id) {
        this.self_inspection_id = self_inspection_id;
    }

    /**
     * Unlike getId and getEnterprise_name, this getter returns StringUtil.getString of the field
     * rather than the field itself. A read can therefore differ from the value that was last
     * passed to the setter.
     */
    public String getSelf_inspection_title() {
        return StringUtil.getString(this.self_inspection_title);
    }

    public void setSelf_inspection_title(String self_inspection_title) {
        this.self_inspection_title = self_inspection_title;
    }

    public String getResult() {
        return StringUtil.getString(this.result);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getContent() {
        return StringUtil.getString(this.content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStart_time() {
        return StringUtil.getString(this.start_time);
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return StringUtil.getString(this.end_time);
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLog_time() {
        return StringUtil.getString(this.log_time);
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public String getOperator_name() {
        return StringUtil.getString(this.operator_name);
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getRemark() {
        return StringUtil.getString(this.remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRecord_self_inspection_detail_beans(List<Details> record_self_inspection_detail_beans) {
        this.record_self_inspection_detail_beans = record_self_inspection_detail_beans;
    }

    /**
     * Returns the raw field without StringUtil.getString, unlike the other text getters here. A
     * caller gets exactly what was set, including null.
     */
    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public ArrayList<DrugsAttachmentInfo> getAttachments() {
        return this.attachments;
    }

    public void setAttachments(ArrayList<DrugsAttachmentInfo> attachments) {
        this.attachments = attachments;
    }

    @JSONField(serialize = false)
    public List<AttachInfo> getAttachs() {
        // A new list is built on each call, so callers may change it without touching the stored
        // attachments.
        List<AttachInfo> lists = new ArrayList<AttachInfo>();
        if (getAttachments() == null) {
            return lists;
        }
        // The loop keeps the original order, so the i-th AttachInfo comes from the i-th
        // attachment. For example, two stored entries give a two-element result in the same order.
        for (int i = 0; i < getAttachments().size(); i++) {
            DrugsAttachmentInfo info = getAttachments().get(i);
            // Only the attachment type and the URL are read from each entry.
            lists.add(new AttachInfo(info.getAttachment_type(), info.getUrl()));
        }
        return lists;
    }

    /**
     * Makes the same pass as getAttachs but keeps only the URLs. It is also hidden from fastjson
     * serialization.
     */
    @JSONField(serialize = false)
    public List<String> getAttachUrls() {
        List<String> lists = new ArrayList<String>();
        for (int i = 0; i < getAttachments().size(); i++) {
            DrugsAttachmentInfo info = getAttachments().get(i);
            // Whatever getUrl returns is added as it is, with no filtering.
            lists.add(info.getUrl());
        }
        return lists;
    }

    /**
     * Describes one checked item, and a list of these is held in
     * record_self_inspection_detail_beans. The class is static, so it can be created without an
     * outer SelfInspectionBean, which lets a JSON deserializer build it on its own.
     */
    public static class Details {
        private String code;

        private String content_item;

        private String due_time;

        private String handler;

        private int id;

        /**
         * Stored as a String, and nothing here limits it to a fixed set of values.
         */
        private String is_extra;

        private String remark;

        private String result;

        private String solution;

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent_item() {
            return StringUtil.getString(this.content_item);
        }

        public void setContent_item(String content_item) {
            this.content_item = content_item;
        }

        public String getCode() {
            return StringUtil.getString(this.code);
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getResult() {
            return StringUtil.getString(this.result);
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRemark() {
            return StringUtil.getString(this.remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIs_extra() {
            return this.is_extra;
        }

        public void setIs_extra(String is_extra) {
            this.is_extra = is_extra;
        }

        public String getHandler() {
            return StringUtil.getString(this.handler);
        }

        public void setHandler(String handler) {
            this.handler = handler;
        }

        public String getSolution() {
            return StringUtil.getString(this.solution);
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        /**
         * Like getIs_extra, this returns the raw field and so gives null when unset, whereas the
         * other getters in Details pass their field through StringUtil.getString.
         */
        public String getDue_time() {
            return this.due_time;
        }

        public void setDue_time(String due_time) {
            this.due_time = due_time;
        }
    }
}
