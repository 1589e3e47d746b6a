/*
 * Carries one check history record: scalar fields for the supervision, the enterprise, the
 * inspection outcome, the item counts and percentage strings, plus five lists of child records.
 * Three of the child types are nested here: DetailInfo for per-item results, and FeedbackInfo and
 * ReviewInfo for entries that point at a result or a detail by int id. Each field is written and
 * read through a getter and setter that store and return the value as given, so lists are shared
 * by reference and no field is kept in step with another. The one accessor that changes a value on
 * the way out is DetailInfo.getPunishment_content.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.struct.check.CheckAttachmentInfo;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;

import java.util.List;

public class YZDICCheckHistoryInfo {
    private int id;
    private int supervision_id;
    /**
     * Preset to 100 instead of the int default of 0, so an instance whose setter is never called
     * reports 100.
     */
    private int supervision_type = 100;
    private String supervision_title;
    private int enterprise_id;
    private String enterprise_name;
    /**
     * Preset to 1, so an instance whose setter is never called reports 1 rather than 0.
     */
    private int enterprise_type = 1;
    private String attendant;
    private String phone;
    /**
     * Kept as a String; nothing here parses it or checks its format.
     */
    private String start_time;
    private String result;
    private String content;
    /**
     * The text status and status_flag are stored separately and setting one never updates the
     * other, so a caller that changes one must keep the other consistent itself.
     */
    private String status;
    private int status_flag;
    private boolean is_rectification;
    /**
     * Same split as status: review_status_flag and review_status are independent, and neither
     * setter touches the other.
     */
    private int review_status_flag;
    private String review_status;
    private String dealing;
    private String exam_type;
    private String basis;
    private String comments;
    /**
     * The four counts default to 0 and are never totalled here. The percent, key_percent and
     * bad_percent Strings below are not derived from them, so changing a count leaves the
     * percentages as they were.
     */
    private int common_items;
    private int key_items;
    private int missing_items;
    private int bad_items;
    private String percent;
    private String key_percent;
    private String bad_percent;

    /**
     * Manager entries reuse the shared CheckHistoryInfo.ManagerInfo type rather than a type nested
     * in this class.
     */
    private List<CheckHistoryInfo.ManagerInfo> supervision_result_manager_beans;

    /**
     * All five lists start as null and their getters return null until a setter runs, so callers
     * must check for null before iterating.
     */
    private List<DetailInfo> supervision_result_detail_beans;

    /**
     * Attachments reuse the shared CheckAttachmentInfo type.
     */
    private List<CheckAttachmentInfo> supervision_result_attachment_beans;

    private List<FeedbackInfo> supervision_result_detail_feedback_beans;

    private List<ReviewInfo> supervision_result_review_beans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSupervision_id() {
        return supervision_id;
    }

    public void setSupervision_id(int supervision_id) {
        this.supervision_id = supervision_id;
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

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getEnterprise_type() {
        return enterprise_type;
    }

    public void setEnterprise_type(int enterprise_type) {
        this.enterprise_type = enterprise_type;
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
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

    /**
     * The getter is named isIs_rectification because the boolean is prefix is placed in front of a
     * field name that already begins with is_.
     */
    public boolean isIs_rectification() {
        return is_rectification;
    }

    public void setIs_rectification(boolean is_rectification) {
        this.is_rectification = is_rectification;
    }

    public int getReview_status_flag() {
        return review_status_flag;
    }

    public void setReview_status_flag(int review_status_flag) {
        this.review_status_flag = review_status_flag;
    }

    public String getReview_status() {
        return review_status;
    }

    public void setReview_status(String review_status) {
        this.review_status = review_status;
    }

    public String getDealing() {
        return dealing;
    }

    public void setDealing(String dealing) {
        this.dealing = dealing;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getBasis() {
        return basis;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getCommon_items() {
        return common_items;
    }

    public void setCommon_items(int common_items) {
        this.common_items = common_items;
    }

    public int getKey_items() {
        return key_items;
    }

    public void setKey_items(int key_items) {
        this.key_items = key_items;
    }

    public int getMissing_items() {
        return missing_items;
    }

    public void setMissing_items(int missing_items) {
        this.missing_items = missing_items;
    }

    public int getBad_items() {
        return bad_items;
    }

    public void setBad_items(int bad_items) {
        this.bad_items = bad_items;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getKey_percent() {
        return key_percent;
    }

    public void setKey_percent(String key_percent) {
        this.key_percent = key_percent;
    }

    public String getBad_percent() {
        return bad_percent;
    }

    public void setBad_percent(String bad_percent) {
        this.bad_percent = bad_percent;
    }

    public List<CheckHistoryInfo.ManagerInfo> getSupervision_result_manager_beans() {
        return supervision_result_manager_beans;
    }

    public void setSupervision_result_manager_beans(List<CheckHistoryInfo.ManagerInfo> supervision_result_manager_beans) {
        this.supervision_result_manager_beans = supervision_result_manager_beans;
    }

    public List<DetailInfo> getSupervision_result_detail_beans() {
        return supervision_result_detail_beans;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through the getter too.
     */
    public void setSupervision_result_detail_beans(List<DetailInfo> supervision_result_detail_beans) {
        this.supervision_result_detail_beans = supervision_result_detail_beans;
    }

    public List<CheckAttachmentInfo> getSupervision_result_attachment_beans() {
        return supervision_result_attachment_beans;
    }

    public void setSupervision_result_attachment_beans(List<CheckAttachmentInfo> supervision_result_attachment_beans) {
        this.supervision_result_attachment_beans = supervision_result_attachment_beans;
    }

    public List<FeedbackInfo> getSupervision_result_detail_feedback_beans() {
        return supervision_result_detail_feedback_beans;
    }

    public void setSupervision_result_detail_feedback_beans(List<FeedbackInfo> supervision_result_detail_feedback_beans) {
        this.supervision_result_detail_feedback_beans = supervision_result_detail_feedback_beans;
    }

    public List<ReviewInfo> getSupervision_result_review_beans() {
        return supervision_result_review_beans;
    }

    public void setSupervision_result_review_beans(List<ReviewInfo> supervision_result_review_beans) {
        this.supervision_result_review_beans = supervision_result_review_beans;
    }

    /**
     * One review entry with two int links, supervision_Result_id and supervision_result_detail_id,
     * plus reviewer text and a log_time String. Nothing here checks either id against a loaded
     * record.
     */
    public static class ReviewInfo {
        private int id;
        private String content;
        /**
         * The capital R is carried into getSupervision_Result_id and setSupervision_Result_id, so
         * callers must use that exact spelling.
         */
        private int supervision_Result_id;
        private int supervision_result_detail_id;
        private String reviewer;
        private String log_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSupervision_Result_id() {
            return supervision_Result_id;
        }

        public void setSupervision_Result_id(int supervision_Result_id) {
            this.supervision_Result_id = supervision_Result_id;
        }

        public int getSupervision_result_detail_id() {
            return supervision_result_detail_id;
        }

        public void setSupervision_result_detail_id(int supervision_result_detail_id) {
            this.supervision_result_detail_id = supervision_result_detail_id;
        }

        public String getReviewer() {
            return reviewer;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public String getLog_time() {
            return log_time;
        }

        public void setLog_time(String log_time) {
            this.log_time = log_time;
        }
    }

    /**
     * Unlike the other types in this file, its fields are public, so callers can read and assign
     * them directly and skip the getters and setters.
     */
    public static class FeedbackInfo {
        public int id;
        /**
         * Links this feedback to a detail only by int id; nothing here checks that a DetailInfo
         * with that id exists in the same record.
         */
        public int supervision_result_detail_id;
        public String content;
        public String log_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getLog_time() {
            return log_time;
        }

        public void setLog_time(String log_time) {
            this.log_time = log_time;
        }
    }

    /**
     * Per-item result row. Here photo is a single String, and getPunishment_content is the only
     * getter that does not return its field unchanged.
     */
    public static class DetailInfo {
        private int id;
        private String content_item;
        private int code;
        private String result;
        private String remark;
        /**
         * Defaults to false until setIs_extra runs.
         */
        private boolean is_extra;
        private String status;
        private String photo;
        private String punishment_content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent_item() {
            return content_item;
        }

        public void setContent_item(String content_item) {
            this.content_item = content_item;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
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

        public boolean isIs_extra() {
            return is_extra;
        }

        public void setIs_extra(boolean is_extra) {
            this.is_extra = is_extra;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPunishment_content() {
            // Returns the stored value after it passes through StringUtil.getString, while the
            // setter keeps the raw argument, so the value read back may differ from the exact
            // object that was set.
            return StringUtil.getString(punishment_content);
        }

        public void setPunishment_content(String punishment_content) {
            this.punishment_content = punishment_content;
        }
    }
}
