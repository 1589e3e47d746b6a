/*
 * Mirrors one inspection record of the history lists as parsed from JSON, with managers, check
 * items and photos in three lists. Items carry int ids, while photos point back by text ids, so
 * the device converts between them when it puts each photo into its item's photo field. The item
 * flagged is_extra keeps a JSON array in its result, which parses into ExtraInfo entries. Unlike
 * RectificationBean, this record has sign, explain and content but no feedback list.
 */
package com.drarovio.supervision.struct.check;

import java.util.List;

/**
 * One inspection record in the history lists, with its check items, inspectors and photos.
 */
public class CheckHistoryInfo {

    private int id;
    private String supervision_title;
    /**
     * Int kind of supervision; 0 when absent.
     */
    private int supervision_type;
    /**
     * Text form of the state, kept beside the int status_flag; nothing here keeps the two in step.
     */
    private String status;
    private int status_flag;
    /**
     * Kept as text, as received.
     */
    private String sign;
    private String explain;
    private String enterprise_name;
    /**
     * Text as sent, not a parsed time; compared as strings, values order by character, not by
     * time, unless every value has the same fixed-width format.
     */
    private String start_time;
    private String attendant;
    private String phone;
    /**
     * Overall result of the record, separate from each DetailInfo's result.
     */
    private String result;
    /**
     * Free text of the record, separate from result and explain.
     */
    private String content;
    /**
     * The three lists stay null when the JSON lacks their keys, so check them before looping.
     */
    private List<ManagerInfo> supervision_result_manager_beans;
    private List<DetailInfo> supervision_result_detail_beans;
    private List<AttachmentInfo> supervision_result_attachment_beans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSupervision_title() {
        return supervision_title;
    }

    public void setSupervision_title(String supervision_title) {
        this.supervision_title = supervision_title;
    }

    public int getSupervision_type() {
        return supervision_type;
    }

    public void setSupervision_type(int supervision_type) {
        this.supervision_type = supervision_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(int status_flag) {
        this.status_flag = status_flag;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getAttendant() {
        return attendant;
    }

    public void setAttendant(String attendant) {
        this.attendant = attendant;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ManagerInfo> getSupervision_result_manager_beans() {
        return supervision_result_manager_beans;
    }

    public void setSupervision_result_manager_beans(List<ManagerInfo> supervision_result_manager_beans) {
        this.supervision_result_manager_beans = supervision_result_manager_beans;
    }

    public List<DetailInfo> getSupervision_result_detail_beans() {
        return supervision_result_detail_beans;
    }

    public void setSupervision_result_detail_beans(List<DetailInfo> supervision_result_detail_beans) {
        this.supervision_result_detail_beans = supervision_result_detail_beans;
    }

    public List<AttachmentInfo> getSupervision_result_attachment_beans() {
        return supervision_result_attachment_beans;
    }

    public void setSupervision_result_attachment_beans(List<AttachmentInfo> supervision_result_attachment_beans) {
        this.supervision_result_attachment_beans = supervision_result_attachment_beans;
    }

    /**
     * Only the manager's name; the list holds one entry per manager.
     */
    public static class ManagerInfo {

        private String manager_name;

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }
    }

    /**
     * One check item of the record; photo is filled on the device from the attachments.
     */
    public static class DetailInfo {

        /**
         * An int, while AttachmentInfo's detail id is text: item 7 owns the attachments whose
         * detail id equals String.valueOf(7), that is "7".
         */
        private int id;
        /**
         * For the is_extra item this is the JSON array text behind ExtraInfo; for the other items
         * it is the item's own answer.
         */
        private String result;
        private String remark;
        /**
         * Null after parsing; set on the device from an attachment that has this item's detail id
         * and, by the attachment rule, no feedback id.
         */
        private String photo;
        private boolean is_extra;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * A plain bean getter with no annotation, unlike the is_extra() accessors elsewhere; the
         * key it maps to follows from the name isIs_extra.
         */
        public boolean isIs_extra() {
            return is_extra;
        }

        public void setIs_extra(boolean is_extra) {
            this.is_extra = is_extra;
        }
    }

    /**
     * A photo of the record; see CheckAttachmentInfo for what the two ids mean.
     */
    public static class AttachmentInfo {

        private String file_url;
        private String supervision_result_detail_id;
        /**
         * Set together with a detail id when the photo belongs to a feedback; such photos are not
         * an item's own photo.
         */
        private String supervision_result_detail_feedback_id;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getSupervision_result_detail_id() {
            return supervision_result_detail_id;
        }

        public void setSupervision_result_detail_id(String supervision_result_detail_id) {
            this.supervision_result_detail_id = supervision_result_detail_id;
        }

        public String getSupervision_result_detail_feedback_id() {
            return supervision_result_detail_feedback_id;
        }

        public void setSupervision_result_detail_feedback_id(String supervision_result_detail_feedback_id) {
            this.supervision_result_detail_feedback_id = supervision_result_detail_feedback_id;
        }
    }

    /**
     * One extra field of the check, parsed from the JSON array kept in the extra item's result.
     */
    public static class ExtraInfo {

        /**
         * Has the same four fields as CheckCommonBean.ExtraBean and RectificationBean.ExtraInfo,
         * so one JSON array reads into any of them; of these, only ExtraBean is Serializable.
         */
        private String name;
        private String type;
        private String title;
        /**
         * Always text; any parsing by type is up to the reader.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
