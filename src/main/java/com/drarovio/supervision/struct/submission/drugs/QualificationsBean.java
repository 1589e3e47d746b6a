/*
 * Holds one qualification record for an enterprise: operator, name, the salesman's name, phone and
 * ID number, a remark, and a list of attachments in attachment_list. It does not extend
 * BaseDrugAttachmentResp but builds the same two derived lists, AttachInfo pairs and bare URLs,
 * from its own list, and fastjson leaves both out when serializing.
 */
package com.drarovio.supervision.struct.submission.drugs;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarovio.supervision.struct.AttachInfo;

import java.util.ArrayList;
import java.util.List;

public class QualificationsBean {

    private String enterprise_name;
    private int id;
    private String target_time;
    private String type;
    private String operator_name;
    private String name;
    private String salesman;
    private String phone;
    /**
     * ID number and phone are kept as text, so leading zeros or letters survive unchanged.
     */
    private String id_number;
    private String remark;
    /**
     * Typed as List rather than ArrayList, so any List implementation can be set; both derived
     * views read it by index with get(i).
     */
    private List<DrugsAttachmentInfo> attachment_list;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DrugsAttachmentInfo> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<DrugsAttachmentInfo> attachment_list) {
        this.attachment_list = attachment_list;
    }

    /**
     * Walks attachment_list in order and pairs each entry's attachment_type with its url, so three
     * attachments yield three AttachInfo objects in the same order.
     */
    @JSONField(serialize = false)
    public List<AttachInfo> getAttachs() {
        List<AttachInfo> list = new ArrayList<>();
        for (int i = 0; i < getAttachment_list().size(); i++) {
            DrugsAttachmentInfo attachmentInfo = getAttachment_list().get(i);
            list.add(new AttachInfo(attachmentInfo.getAttachment_type(), attachmentInfo.getUrl()));
        }
        return list;
    }

    /**
     * Same walk as getAttachs, keeping only url; the result is a new list, so changing it does not
     * touch attachment_list.
     */
    @JSONField(serialize = false)
    public List<String> getAttachUrls() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getAttachment_list().size(); i++) {
            DrugsAttachmentInfo attachmentInfo = getAttachment_list().get(i);
            list.add(attachmentInfo.getUrl());
        }
        return list;
    }
}
