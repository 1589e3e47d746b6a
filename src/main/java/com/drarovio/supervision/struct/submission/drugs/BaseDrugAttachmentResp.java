/*
 * Holds the attachment list of a drug submission record and builds two new lists from it,
 * AttachInfo pairs of type and URL and bare URL strings, which DrugUnqualifiedBean and
 * ExamTrainingBean inherit.
 */
package com.drarovio.supervision.struct.submission.drugs;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarovio.supervision.struct.AttachInfo;

import java.util.ArrayList;
import java.util.List;

public class BaseDrugAttachmentResp {
    private ArrayList<DrugsAttachmentInfo> attachments;

    public ArrayList<DrugsAttachmentInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<DrugsAttachmentInfo> attachments) {
        this.attachments = attachments;
    }

    /**
     * Marked not to serialize, so fastjson writes only attachments; a null list gives an empty
     * result, and each entry becomes one AttachInfo in list order.
     */
    @JSONField(serialize = false)
    public List<AttachInfo> getAttachs() {
        List<AttachInfo> list = new ArrayList<>();
        if (getAttachments() == null) {
            return list;
        }
        for (int i = 0; i < getAttachments().size(); i++) {
            DrugsAttachmentInfo attachmentInfo = getAttachments().get(i);
            list.add(new AttachInfo(attachmentInfo.getAttachment_type(), attachmentInfo.getUrl()));
        }
        return list;
    }

    /**
     * Also hidden from serialization; entries map one to one to their url, in order.
     */
    @JSONField(serialize = false)
    public List<String> getAttachUrls() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getAttachments().size(); i++) {
            DrugsAttachmentInfo attachmentInfo = getAttachments().get(i);
            list.add(attachmentInfo.getUrl());
        }
        return list;
    }
}
