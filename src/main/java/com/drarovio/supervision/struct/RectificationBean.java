/*
 * Mirrors one rectification record as parsed from JSON, with four lists that point back to its
 * check items: managers, details, attachments and feedback. Details carry int ids. Feedback points
 * to a detail by the same int, while attachments point by text ids, so linking an attachment takes
 * a conversion. The adapter completes each DetailBean from the other lists before display, so
 * those device-filled fields are null straight after parsing. ExtraInfo is not a field here; it is
 * built later by parsing the JSON text held in one item's result.
 */
package com.drarovio.supervision.struct;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A supervision result that needs rectification, with its check items, feedback and
 * attachments as the server sends them.
 */
public class RectificationBean {

    private int id;
    private String supervision_title;
    /**
     * Text shown for the state, kept beside status_flag, its int form that code can branch on;
     * both come from the server together, and nothing here keeps them in step.
     */
    private String status;
    private int status_flag;
    private int supervision_type;
    /**
     * Kept as text as the server sends it; no date parsing happens here.
     */
    private String start_time;
    private String enterprise_name;
    private String attendant;
    private String phone;
    /**
     * Overall result text of the record, separate from each DetailBean's own result.
     */
    private String result;
    /**
     * Each list stays null, not empty, when the JSON lacks its key, because its setter is never
     * called, so callers must check before looping.
     */
    private List<ManagerBean> supervision_result_manager_beans;
    private List<DetailBean> supervision_result_detail_beans;
    private List<AttachmentInfo> supervision_result_attachment_beans;
    private List<FeedbackBean> supervision_result_detail_feedback_beans;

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

    public int getSupervision_type() {
        return supervision_type;
    }

    public void setSupervision_type(int supervision_type) {
        this.supervision_type = supervision_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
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

    public List<ManagerBean> getSupervision_result_manager_beans() {
        return supervision_result_manager_beans;
    }

    public void setSupervision_result_manager_beans(List<ManagerBean> supervision_result_manager_beans) {
        this.supervision_result_manager_beans = supervision_result_manager_beans;
    }

    public List<DetailBean> getSupervision_result_detail_beans() {
        return supervision_result_detail_beans;
    }

    public void setSupervision_result_detail_beans(List<DetailBean> supervision_result_detail_beans) {
        this.supervision_result_detail_beans = supervision_result_detail_beans;
    }

    public List<AttachmentInfo> getSupervision_result_attachment_beans() {
        return supervision_result_attachment_beans;
    }

    public void setSupervision_result_attachment_beans(List<AttachmentInfo> supervision_result_attachment_beans) {
        this.supervision_result_attachment_beans = supervision_result_attachment_beans;
    }

    public List<FeedbackBean> getSupervision_result_detail_feedback_beans() {
        return supervision_result_detail_feedback_beans;
    }

    public void setSupervision_result_detail_feedback_beans(List<FeedbackBean> supervision_result_detail_feedback_beans) {
        this.supervision_result_detail_feedback_beans = supervision_result_detail_feedback_beans;
    }

    /**
     * Only the manager's name is kept; the record's list holds one entry per manager.
     */
    public static class ManagerBean {

        private String manager_name;

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }
    }

    /**
     * One check item of the result. content_photo, reflection and reflection_photo are not
     * sent by the server: the adapter fills them from the attachments and the feedback.
     */
    public static class DetailBean {

        /**
         * Matched against FeedbackBean's int detail id directly, and against an attachment's text
         * detail id after conversion, for example id 7 against "7".
         */
        private int id;
        /**
         * For the item flagged is_extra this holds the JSON array text that parses into ExtraInfo
         * entries; for the other items it is the item's own answer.
         */
        private String result;
        private String remark;
        private boolean is_extra;
        /**
         * Null after parsing; the matching attachment is the one with this item's detail id and no
         * feedback id.
         */
        private String content_photo;
        /**
         * Filled from the FeedbackBean whose detail id equals this item's id.
         */
        private String reflection;
        /**
         * Also null after parsing; the matching attachment carries both this item's detail id and
         * a feedback id.
         */
        private String reflection_photo;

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

        /**
         * Fixes the JSON key as is_extra, because this getter lacks the usual get or
         * is-plus-capital form, so without the annotation the key would depend on how the library
         * derives a name from the accessor.
         */
        @JSONField(name = "is_extra")
        public boolean is_extra() {
            return is_extra;
        }

        public void setIs_extra(boolean is_extra) {
            this.is_extra = is_extra;
        }

        public String getContent_photo() {
            return content_photo;
        }

        public void setContent_photo(String content_photo) {
            this.content_photo = content_photo;
        }

        public String getReflection() {
            return reflection;
        }

        public void setReflection(String reflection) {
            this.reflection = reflection;
        }

        public String getReflection_photo() {
            return reflection_photo;
        }

        public void setReflection_photo(String reflection_photo) {
            this.reflection_photo = reflection_photo;
        }
    }

    /**
     * A photo of the result. The detail id and feedback id tell whether it belongs to a check item
     * (detail id only), to a feedback (both) or to the whole result (neither); both arrive as text.
     */
    public static class AttachmentInfo {

        private String file_url;
        /**
         * Text, unlike DetailBean's int id: a detail id of "7" belongs to item 7 only after
         * Integer.parseInt, or after comparing it with String.valueOf(7).
         */
        private String supervision_result_detail_id;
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
     * A feedback written against one check item, which is found through its int detail id.
     */
    public static class FeedbackBean {

        /**
         * Same type as DetailBean.id, so linking feedback to its item is a plain int comparison.
         */
        private int supervision_result_detail_id;
        private String content;

        public int getSupervision_result_detail_id() {
            return supervision_result_detail_id;
        }

        public void setSupervision_result_detail_id(int supervision_result_detail_id) {
            this.supervision_result_detail_id = supervision_result_detail_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One extra field of the check, parsed from the JSON array kept in the extra item's result.
     */
    public static class ExtraInfo {

        /**
         * Has the same four fields as CheckCommonBean.ExtraBean, so one JSON array can be read as
         * either; unlike that class it is not Serializable, so it cannot go into an Intent as is.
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
