/*
 * Models one history record as a three-level tree: the record's own fields, then a list of
 * XcjcInfo entries, each naming an enterprise with content, result, attendant and phone, and under
 * each entry a list of XcjcPlaceInfo items that carry only a remark. Every level is a plain
 * mutable bean with no logic. Lists stay null until a setter assigns them, and getters hand back
 * the stored list itself, so changes a caller makes to a returned list show up in the bean.
 */
package com.drarovio.supervision.struct.check;

import java.util.ArrayList;
import java.util.List;

public class GuideInsHistoryBean {

    private int id;
    private String sub_bureau;
    private String log_date;
    private String steering_mode;
    private String reporting;
    private String information;
    private String supervisors;
    private String receiver;
    private String remark;
    /**
     * status and status_flag are set independently, and nothing here keeps the text and the number
     * in agreement, so code that updates one must update the other.
     */
    private String status;
    private int status_flag;
    private String attendee;
    private String feedback;
    private String feedback_person;
    /**
     * Declared as ArrayList rather than List, so the setters accept only ArrayList instances and
     * passing another List type fails to compile; feedback_attachment below follows the same rule.
     */
    private ArrayList<String> attachment;
    private ArrayList<String> feedback_attachment;

    /**
     * Child entries for this record; null until set, and an empty list and null are distinct
     * states a reader must both handle.
     */
    private List<XcjcInfo> supervision_result_beans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSub_bureau() {
        return sub_bureau;
    }

    public void setSub_bureau(String sub_bureau) {
        this.sub_bureau = sub_bureau;
    }

    public String getLog_date() {
        return log_date;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public String getSteering_mode() {
        return steering_mode;
    }

    public void setSteering_mode(String steering_mode) {
        this.steering_mode = steering_mode;
    }

    public String getReporting() {
        return reporting;
    }

    public void setReporting(String reporting) {
        this.reporting = reporting;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getSupervisors() {
        return supervisors;
    }

    public void setSupervisors(String supervisors) {
        this.supervisors = supervisors;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<XcjcInfo> getSupervision_result_beans() {
        return supervision_result_beans;
    }

    public void setSupervision_result_beans(List<XcjcInfo> supervision_result_beans) {
        this.supervision_result_beans = supervision_result_beans;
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

    public String getAttendee() {
        return attendee;
    }

    public void setAttendee(String attendee) {
        this.attendee = attendee;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean.
     */
    public ArrayList<String> getAttachment() {
        return attachment;
    }

    public void setAttachment(ArrayList<String> attachment) {
        this.attachment = attachment;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedback_person() {
        return feedback_person;
    }

    public void setFeedback_person(String feedback_person) {
        this.feedback_person = feedback_person;
    }

    public ArrayList<String> getFeedback_attachment() {
        return feedback_attachment;
    }

    public void setFeedback_attachment(ArrayList<String> feedback_attachment) {
        this.feedback_attachment = feedback_attachment;
    }

    /**
     * Second level of the tree, one entry per enterprise, with its own nested list of
     * XcjcPlaceInfo items. Unlike GuideInsXcjcInfo it carries no enterprise id or inspection
     * place.
     */
    public static class XcjcInfo {
        private String enterprise_name;
        private String content;
        private String result;
        private String attendant;
        private String phone;

        /**
         * Innermost list; like the outer one it is null until assigned and is returned by
         * reference.
         */
        private List<XcjcPlaceInfo> supervision_result_detail_beans;

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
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

        public List<XcjcPlaceInfo> getSupervision_result_detail_beans() {
            return supervision_result_detail_beans;
        }

        public void setSupervision_result_detail_beans(List<XcjcPlaceInfo> supervision_result_detail_beans) {
            this.supervision_result_detail_beans = supervision_result_detail_beans;
        }
    }

    /**
     * Leaf of the tree, holding nothing but a remark string.
     */
    public static class XcjcPlaceInfo {
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
